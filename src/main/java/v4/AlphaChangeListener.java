package v4;

public interface AlphaChangeListener {
}

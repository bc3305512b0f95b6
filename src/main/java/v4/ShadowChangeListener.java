package v4;

public interface ShadowChangeListener {
}

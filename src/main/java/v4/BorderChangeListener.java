package v4;

public interface BorderChangeListener {
}

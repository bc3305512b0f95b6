package v4;

public interface ResizeListener {
}

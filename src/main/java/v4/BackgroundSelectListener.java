package v4;

public interface BackgroundSelectListener {
}

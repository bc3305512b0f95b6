package v4;

public interface ActivityCallback {
}

package v4;

public interface ActionListener {
}

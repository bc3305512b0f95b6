package v4;

public interface LanguageListener {
}

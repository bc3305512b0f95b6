/*
 * Declares no methods, so implementing it obliges a class to nothing.
 */
package v4;

public interface EditorCallback {
}

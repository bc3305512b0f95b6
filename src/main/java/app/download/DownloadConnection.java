/*
 * Marker interface for download connections; it declares no methods but extends Cloneable.
 */
package app.download;

public interface DownloadConnection extends Cloneable {
}

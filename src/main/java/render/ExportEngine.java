package render;

import java.io.File;

/** The making of a template video from its animation (see VideoExporter). */
public final class ExportEngine {
    private ExportEngine() {
    }

    /** Told the progress (0 to 100) and the made file. */
    public interface ExportCallback {
        void onExportProgress(float progress);

        void onExportFinished(File file);
    }
}

package app.crop;

import java.io.File;

/** Told the file a cropped picture was saved to (DispatchCallback hands it to CropActivity). */
public interface FileSavedListener {
    void onSaved(File file);
}

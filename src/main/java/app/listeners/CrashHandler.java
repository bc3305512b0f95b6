/*
 * Uncaught-exception handler that, by its kind, reads a static field of one of five photo-frame
 * screens. It then hands the exception to whatever default handler existed when it was
 * constructed.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Values 0 to 3 pick a fixed screen; any other value, negative included, falls to the default
     * case.
     */
    public final int kind;
    // The default handler set before this one; Android's own logs the exception and ends the process.
    public final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public CrashHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // The exception is passed on below.
        switch (kind) {
            case 0: {
                Bitmap bitmap = CustomChooseFramePhotoActivity.sharedBitmap;
                break;
            }
            case 1: {
                int value = CustomChooseFramePhotoActivityNewGreetings.sharedValue;
                break;
            }
            case 2: {
                Bitmap bitmap = CustomChooseFramePhotoActivityNewLogo.sharedBitmap;
                break;
            }
            case 3: {
                Bitmap bitmap = CustomPhotoFrameEditorActivity.sharedBitmap;
                break;
            }
            default: {
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.sharedBitmap;
                break;
            }
        }
        // Because this is captured when the object is built, a CrashHandler created after this one
        // is installed chains to this one. Null means no default existed then, and nothing further
        // happens with the exception here.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}

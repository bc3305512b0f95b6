/*
 * On dialog dismissal, asks the runtime to run pending finalizers and then a garbage collection,
 * through both Runtime and System. Action 0 and every other value differ only in which static
 * bitmap they read; neither branch changes that bitmap, and the runtime may ignore these requests.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomSaveEditorActivity;

public final class DismissGcListener implements DialogInterface.OnDismissListener {
    public final int action;

    public DismissGcListener(int i) {
        this.action = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                Bitmap bitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();
                return;
            default:
                Bitmap bitmap2 = CustomSaveEditorActivity.sharedBitmap;
                System.runFinalization();
                Runtime.getRuntime().gc();
                System.gc();
                return;
        }
    }
}

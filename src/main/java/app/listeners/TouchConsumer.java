/*
 * Touch listener shared by three editor screens. Returning true from onTouch keeps the event from
 * reaching the view's own onTouchEvent, so click and long-click handling on that view does not
 * run.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;

public final class TouchConsumer implements View.OnTouchListener {
    // Selects which editor screen this listener belongs to; every touch is consumed
    public final int screen;

    public TouchConsumer(int screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onTouch(View p0, MotionEvent p1) {
        // Values other than 0 and 1 fall to the Custom_VidAct2_Editor case, and all three cases
        // return the same result.
        switch (this.screen) {
            case 0: {
                Bitmap bitmap = CustomLogoFrameEditorActivity.bitmap;
                return true;
            }
            case 1: {
                Bitmap bitmap = CustomSaveEditorActivity.bitmap;
                return true;
            }
            default: {
                Bitmap bitmap = Custom_VidAct2_Editor.bitmap;
                return true;
            }
        }
    }
}

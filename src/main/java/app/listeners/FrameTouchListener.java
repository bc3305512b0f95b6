package app.listeners;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

/**
 * kind picks the screen this listener serves. Values 0 to 4 match a case, and every
 * other value falls to the default branch.
 */
public final class FrameTouchListener implements View.OnTouchListener {
      public final int kind;

      public FrameTouchListener(int kind) {
         this.kind = kind;
      }

      // The editor cases consume the touch; the default case takes focus and lets the event pass on.
      @Override
      public final boolean onTouch(View v, MotionEvent event) {
         switch (this.kind) {
            // Cases 0 to 4 only read a static bitmap and return true. That consumes the touch, so
            // the view's own touch handling, and any click or scroll it would start, never runs.
            case 0: {
               Bitmap frameBitmap = ChooseEditorFrameActivityNew.frameBitmap;
               return true;
            }
            case 1: {
               Bitmap pendingBitmap = CustomChooseFramePhotoActivity.pendingBitmap;
               return true;
            }
            case 2: {
               Bitmap previewBitmap = CustomChooseVideoFrameActivity.previewBitmap;
               return true;
            }
            case 3: {
               Bitmap frameBitmap = CustomPhotoFrameEditorActivity.frameBitmap;
               return true;
            }
            case 4: {
               Bitmap backgroundBitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
               return true;
            }
            default: {
               // Focus is requested only when the view lacks it. Returning false still passes the
               // event on to the view's own handling.
               if (!v.hasFocus()) {
                  v.requestFocus();
               }
               return false;
            }
         }
      }
   }

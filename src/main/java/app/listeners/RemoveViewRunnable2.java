/*
 * When run, removes one child view from the save editor's canvas layout, finding the view through
 * the entry at index in the editor's childViewInfos. Both kinds perform the same removal.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewRunnable2 implements Runnable {


    public final int kind;
    public final CustomSaveEditorActivity activity;
    /**
     * Position in childViewInfos. It is read when run executes, not when the runnable is built, so
     * the lookup uses whichever entry sits at that index at that moment.
     */
    public final int index;

    public RemoveViewRunnable2(CustomSaveEditorActivity activity, int index,int kind) {
        this.kind = kind;
        this.activity= activity;
        this.index = index;
    }
    /**
     * Starts executing the active part of the class' code. This method is
     * called when a thread is started that has been created with a class which
     * implements {@code Runnable}.
     */
    @Override
    public final void run() {
        switch (kind){

            case 0:{
                CustomSaveEditorActivity this$0 = activity;
                int i = index;
                Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNull(this$0.canvasLayout2);
                // Only the view is detached from canvasLayout2. The entry stays in childViewInfos,
                // so the indexes of other entries do not shift. A null canvasLayout2 makes
                // checkNotNull throw first.
                this$0.canvasLayout2.removeView(this$0.childViewInfos.get(i).getView());
                break;
            }



            default:{
                CustomSaveEditorActivity this$0 = activity;
                int i = index;
                Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNull(this$0.canvasLayout2);
                this$0.canvasLayout2.removeView(this$0.childViewInfos.get(i).getView());
                break;
            }



        }

    }
}

/*
 * Removes one child view from an editor activity's sticker layout, with kind choosing the activity
 * class and the list that supplies the view: 0 uses frameTextInfo, 1 uses frameElements, and any
 * other value uses viewOrderList. The view is looked up by position when run executes, not when
 * the runnable is built, so the list must still hold an entry at that index then.
 */
package app.listeners;

import android.view.ViewGroup;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveViewRunnable4 implements Runnable {
    public final int kind;
    public final BaseActivity host;
    public final int position;

    /**
     * host must be an instance of the class that kind selects, or the cast in run throws
     * ClassCastException.
     */
    public RemoveViewRunnable4(BaseActivity host, int position, int kind) {
        this.kind = kind;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CustomChooseFramePhotoActivityNew dialog = (CustomChooseFramePhotoActivityNew) host;
                int index = position;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                ViewGroup parent = dialog.stickerLayout;
                Intrinsics.checkNotNull(parent);
                // stickerLayout must be set, or the check throws before anything is removed.
                parent.removeView(dialog.frameTextInfo.get(index).getView());
                return;

            case 1:
                CustomChooseFramePhotoActivityNewGreetings customChooseFramePhotoActivityNewGreetings = (CustomChooseFramePhotoActivityNewGreetings) host;
                int greetingsIndex = position;
                int greetingsDefault = CustomChooseFramePhotoActivityNewGreetings.Companion.defaultIndex;
                Intrinsics.checkNotNullParameter(customChooseFramePhotoActivityNewGreetings, "this$0");
                ViewGroup parent1 = customChooseFramePhotoActivityNewGreetings.stickerLayout;
                Intrinsics.checkNotNull(parent1);
                // Same removal as kind 0, reading the greetings activity's frameElements list.
                parent1.removeView(customChooseFramePhotoActivityNewGreetings.frameElements.get(greetingsIndex).getView());
                return;

            default:
                CustomChooseFramePhotoActivityNewLogo logoActivity = (CustomChooseFramePhotoActivityNewLogo) host;
                int logoIndex = position;
                int logoDefault = CustomChooseFramePhotoActivityNewLogo.Companion.defaultIndex;
                Intrinsics.checkNotNullParameter(logoActivity, "this$0");
                ViewGroup parent2 = logoActivity.stickerLayout;
                Intrinsics.checkNotNull(parent2);
                parent2.removeView(logoActivity.viewOrderList.get(logoIndex).getView());

                return;
        }
    }
}

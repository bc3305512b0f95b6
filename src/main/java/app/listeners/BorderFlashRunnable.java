/*
 * Runnable that shows the border of one TextStickerView and then hides it again, all in a single
 * run. The switch on kind has three branches: 0, 1 and any other value. Each branch makes the same
 * null check and the same pair of setBorderVisibility calls, so every branch ends with the border
 * hidden.
 */
package app.listeners;

import app.editor.text.TextStickerView;

import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewLogo;
import kotlin.jvm.internal.Intrinsics;

public final class BorderFlashRunnable implements Runnable {

    /**
     * Set once by the constructor and read only by run to pick the branch; negative or large
     * values fall to the default branch.
     */
    public final int kind;
    public final TextStickerView target;

    public BorderFlashRunnable(TextStickerView autofitTextRel, int kind) {
        this.kind = kind;
        this.target = autofitTextRel;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        TextStickerView autofitTextRel = this.target;
        switch (kind) {
            case 0:
                // Throws if target is null, so no view call is made.
                Intrinsics.checkNotNullParameter(autofitTextRel, "$autofitTextRel");
                autofitTextRel.setBorderVisibility(true);
                autofitTextRel.setBorderVisibility(false);
                return;
            case 1:
                int greetingsIndex = CustomChooseFramePhotoActivityNewGreetings.TemplateLoadTask.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(autofitTextRel, "$autofitTextRel");
                autofitTextRel.setBorderVisibility(true);
                autofitTextRel.setBorderVisibility(false);
                return;
            default:
                int logoIndex = CustomChooseFramePhotoActivityNewLogo.ElementBuildTask.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(autofitTextRel, "$autofitTextRel");
                autofitTextRel.setBorderVisibility(true);
                autofitTextRel.setBorderVisibility(false);
                return;
        }
    }
}

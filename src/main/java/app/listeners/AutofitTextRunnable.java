/*
 * Wraps one call to r0_2.s on a TextStickerView so that it can be handed to anything that takes a
 * Runnable. The constructor fixes the target and a mode number. run then passes the target, the
 * string "$autofitTextRel", true and false to r0_2.s.
 */
package app.listeners;

import androidx.appcompat.widget.r0_2;

import app.editor.text.TextStickerView;
public final class AutofitTextRunnable implements Runnable {
    /**
     * Picks a branch of the switch in run: 0 to 12 each have their own case, and any other value,
     * negative ones included, falls to default.
     */
    public final int mode;
    public final TextStickerView target;

    public AutofitTextRunnable(TextStickerView textStickerView, int mode) {
        this.mode = mode;
        this.target = textStickerView;
    }

    @Override
    public final void run() {
        // Every branch, default included, makes the identical call, so the value of mode does not
        // change what run does. Adding a mode only needs a new case if its call is to differ.
        switch (this.mode) {
            case 0:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 1:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 2:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 3:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 4:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 5:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 6:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 7:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 8:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 9:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 10:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 11:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            case 12:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
            default:
                r0_2.s(this.target, "$autofitTextRel", true, false);
                return;
        }
    }
}

/*
 * A click listener that closes the Dialog it was built with. Each case of the switch on kind, and
 * the default, runs the same null check and dismiss. So the result is the same for every kind
 * value, and a click always closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener2 implements View.OnClickListener {
    // Identifies the screen that created the dialog; every case dismisses it.
    public final int kind;
    /**
     * The dialog that every click closes. It is set once in the constructor and never replaced.
     */
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values from 0 to 24 have their own cases, and any other value, negative or larger, goes
        // to default. All of them reach the same dismiss.
        switch (this.kind) {
            case 0:
                // A null dialog throws an exception here, before dismiss is called, so the click
                // then closes nothing.
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 16:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 17:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 18:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 19:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 20:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 21:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 22:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 23:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            case 24:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            // For example, a kind of 25 or of -1 lands here and still closes the dialog.
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * The argument order is dialog first and kind second, while the fields are assigned the other
     * way round.
     */
    public DismissDialogListener2(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }
}

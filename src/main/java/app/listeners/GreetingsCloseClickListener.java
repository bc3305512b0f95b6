/*
 * A click listener that closes the greetings frame chooser by finishing its activity. The
 * constructor stores a click-action code, but both of its branches finish the same activity. Any
 * code, such as 0 or 5, closes the screen the same way.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;

import kotlin.jvm.internal.Intrinsics;

public final class GreetingsCloseClickListener implements View.OnClickListener {
    public final int clickAction;
    public final CustomChooseFramePhotoActivityNewGreetings greetingsActivity;

    @Override
    public final void onClick(View view) {
        // Case 0 and the default run identical steps, including a read of a static field that does
        // not affect the result.
        switch (clickAction) {
            case 0:
                Activity greetingsActivity = this.greetingsActivity;
                int initialValue = CustomChooseFramePhotoActivityNewGreetings.initialValue;
                Intrinsics.checkNotNullParameter(greetingsActivity, "this$0");
                greetingsActivity.finish();
                return;
            default:
                Activity greetingsActivity2 = this.greetingsActivity;
                int initialValue2 = CustomChooseFramePhotoActivityNewGreetings.initialValue;
                Intrinsics.checkNotNullParameter(greetingsActivity2, "this$0");
                greetingsActivity2.finish();
                return;
        }
    }

    /**
     * The activity must be non-null. The not-null check in onClick throws otherwise.
     */
    public GreetingsCloseClickListener(CustomChooseFramePhotoActivityNewGreetings greetings, int clickAction) {
        this.clickAction = clickAction;
        this.greetingsActivity = greetings;
    }
}

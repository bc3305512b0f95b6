package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;
import com.obbelio.app.activity.MyBusinessActivity;
import com.obbelio.app.activity.SongListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for several dialogs. kind selects both the action and the expected type of target,
 * so a mismatched target fails the cast. (The shrinker had merged the image picker's and the payment
 * SDK's own dialog callbacks in as the other kinds; they are left out here: DialogClickListener3.merged.java.)
 */
public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            // Kind 0 closes the greetings screen.
            case 0:
                {
                    Activity greetingsActivity = (CustomChooseFramePhotoActivityNewGreetings) this.target;
                    int code = CustomChooseFramePhotoActivityNewGreetings.staticCode;
                    Intrinsics.checkNotNullParameter(greetingsActivity, "this$0");
                    greetingsActivity.finish();
                    return;
                }
            case 1:
                {
                    MyBusinessActivity businessActivity = (MyBusinessActivity) this.target;
                    int code = MyBusinessActivity.staticCode;
                    Intrinsics.checkNotNullParameter(businessActivity, "this$0");
                    // The dialog is cancelled before the app settings page is opened.
                    dialogInterface.cancel();
                    // Open the app's system settings page
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", businessActivity.getPackageName(), null));
                    // onActivityResult of the business screen receives request code 101.
                    businessActivity.startActivityForResult(intent, 101);
                    return;
                }
            case 2:
                {
                    // Kind 2 closes the song list screen.
                    Activity songListActivity = (SongListActivity) this.target;
                    int code = SongListActivity.staticCode;
                    Intrinsics.checkNotNullParameter(songListActivity, "this$0");
                    songListActivity.finish();
                    return;
                }
        }
    }
}

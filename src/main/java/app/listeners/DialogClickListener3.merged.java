/*
 * Serves several dialogs from one class, where kind chooses both the action and the type target is
 * cast to. Kinds 0 and 2 close their activities, kind 1 opens the app's system settings page, kind
 * 3 reports a null result to a PermissionListener, and every other kind resets a stored flag and
 * shows a toast. A target of the wrong type for its kind fails with ClassCastException only when
 * the button is pressed.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;
import com.obbelio.app.activity.MyBusinessActivity;
import com.obbelio.app.activity.SongListActivity;

import n7.PermissionListener;
import wc.Intrinsics;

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
                    // The dialog is cancelled first; the settings screen is then started under
                    // request code 101, which comes back to this activity's onActivityResult.
                    dialogInterface.cancel();
                    // Open the app's system settings page
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", businessActivity.getPackageName(), null));
                    businessActivity.startActivityForResult(intent, 101);
                    return;
                }
            case 2:
                {
                    Activity songListActivity = (SongListActivity) this.target;
                    int code = SongListActivity.staticCode;
                    Intrinsics.checkNotNullParameter(songListActivity, "this$0");
                    songListActivity.finish();
                    return;
                }
            case 3:
                {
                    PermissionListener listener = (PermissionListener) this.target;
                    Intrinsics.checkNotNullParameter(listener, "$listener");
                    // The listener always receives null from this dialog, whatever button index
                    // was pressed.
                    listener.onResult(null);
                    return;
                }
            default:
                {
                    // Any kind other than 0 to 3, including negative values, lands here, so target
                    // must then be an Activity.
                    Activity activity = (Activity) this.target;
                    boolean flag = com.razorpay.q0_2.a;
                    Intrinsics.checkNotNullParameter(activity, "$activity");
                    // The opinionated_soln flag is written as false and applied before a long
                    // toast (length value 1) is shown and d() is called.
                    com.razorpay.f1.e(activity).putBoolean("opinionated_soln", false).apply();
                    Toast.makeText(activity, "Status will be shown in logs. RAZORPAY_SDK", 1).show();
                    com.razorpay.q0_2.d();
                    return;
                }
        }
    }
}

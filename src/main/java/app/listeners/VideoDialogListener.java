/*
 * Dialog click handler for the video-frame chooser whose kind selects the action. It goes back,
 * opens MyBusinessActivity with currentItem 0 or 1 and closes the chooser, or opens
 * PremiumActivity with one of two plan choices. Each case first reads the screen's shared bitmap
 * field, and the pressed button is not consulted.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.MyBusinessActivity;
import com.obbelio.app.activity.PremiumActivity;

import kotlin.Unit;

public final class VideoDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 goes back, 1 and 2 open MyBusinessActivity, and 3 and any other value open
     * PremiumActivity.
     */
    public final int kind;
    public final CustomChooseVideoFrameActivity activity;

    public VideoDialogListener(CustomChooseVideoFrameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Bitmap bitmap = CustomChooseVideoFrameActivity.sharedBitmap;
                activity.onBackPressed();
                break;
            }
            case 1: {
                Bitmap bitmap = CustomChooseVideoFrameActivity.sharedBitmap;
                Intent intent = new Intent(activity, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                Unit unit = Unit.INSTANCE;
                // A negative request code means no result is delivered, so this acts like
                // startActivity with no options.
                activity.startActivityForResult(intent, -1, null);
                // Finishing after the start removes the chooser, so going back from
                // MyBusinessActivity does not return to it.
                activity.finish();
                break;
            }
            case 2: {
                Bitmap bitmap = CustomChooseVideoFrameActivity.sharedBitmap;
                Intent intent = new Intent(activity, MyBusinessActivity.class);
                intent.putExtra("currentItem", 1);
                Unit unit = Unit.INSTANCE;
                activity.startActivityForResult(intent, -1, null);
                activity.finish();
                break;
            }
            case 3: {
                Context context = activity;
                Bitmap bitmap = CustomChooseVideoFrameActivity.sharedBitmap;
                Intent intent = new Intent(context, PremiumActivity.class);
                intent.putExtra("plan_id", "2");
                intent.putExtra("business_type", "2");
                intent.putExtra("plan_type", "new");
                // The chooser is not finished here, so it remains under PremiumActivity.
                context.startActivity(intent);
                break;
            }
            default: {
                Context context = activity;
                Bitmap bitmap = CustomChooseVideoFrameActivity.sharedBitmap;
                Intent intent = new Intent(context, PremiumActivity.class);
                // The default branch sends plan id and business type 1, while kind 3 sends 2.
                intent.putExtra("plan_id", "1");
                intent.putExtra("business_type", "1");
                intent.putExtra("plan_type", "new");
                context.startActivity(intent);
                break;
            }
        }
    }
}

/*
 * Dialog button handler that opens PremiumActivity with a fixed set of extras and then closes the
 * calling activity. The type given at construction picks the values: type 0 sends "2" for plan_id
 * and business_type, and any other type sends "1" for both. plan_type is "new" in either case. The
 * button index the dialog passes in is ignored.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.obbelio.app.activity.PremiumActivity;
import com.obbelio.app.activity.SaveAndShareActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumPlanClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Activity activity;

    /**
     * Accepts any Activity; that activity is the one finished after the launch.
     */
    public PremiumPlanClickListener(Activity saveAndShareActivity, int i) {
        this.type = i;
        this.activity = saveAndShareActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                Activity this$0 = this.activity;
                int i2 = SaveAndShareActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, PremiumActivity.class);
                intent.putExtra("plan_id", "2");
                intent.putExtra("business_type", "2");
                intent.putExtra("plan_type", "new");
                this$0.startActivity(intent);
                // The caller is finished only after the launch, so pressing back from
                // PremiumActivity does not return to it.
                this$0.finish();
                return;
            default:
                Activity this$02 = this.activity;
                int i3 = SaveAndShareActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intent intent2 = new Intent(this$02, PremiumActivity.class);
                intent2.putExtra("plan_id", "1");
                intent2.putExtra("business_type", "1");
                intent2.putExtra("plan_type", "new");
                this$02.startActivity(intent2);
                this$02.finish();
                return;
        }
    }
}

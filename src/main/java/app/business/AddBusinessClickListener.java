/*
 * Opens the add-business pager when the bound layout is clicked. The intent is built against the
 * fragment's host activity and passed through the shared AddBusinessIntentAction to set its extras
 * before launch.
 */
package app.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.obbelio.app.activity.AddBusinessPagerActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddBusinessClickListener implements View.OnClickListener {
    public final View layout;
    public final CustomBusinessFragment fragment;

    public AddBusinessClickListener(LinearLayout layout, CustomBusinessFragment customBusinessFragment) {
        this.layout = layout;
        this.fragment = customBusinessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LinearLayout addBusinessLayout = (LinearLayout) this.layout;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        Activity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        Function1 intentAction = AddBusinessIntentAction.INSTANCE;
        Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
        intentAction.invoke(intent);
        // A negative request code means no result is delivered back, so this behaves like a plain
        // start.
        activity.startActivityForResult(intent, -1, null);
    }
}

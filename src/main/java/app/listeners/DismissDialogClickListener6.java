/*
 * Click handler that dismisses the languagesDialog held by a CustomFrameActivity whenever the
 * bound view is tapped.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.CustomFrameActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener6 implements View.OnClickListener {

    public final CustomFrameActivity activity;
    public final View view;

    public DismissDialogClickListener6(AppCompatImageView view, CustomFrameActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppCompatImageView imageView = (AppCompatImageView) view;
        // checkNotNull throws if the dialog was never assigned, so a tap before it exists fails
        // instead of being ignored.
        Intrinsics.checkNotNull(activity.languagesDialog);
        activity.languagesDialog.dismiss();
    }

}

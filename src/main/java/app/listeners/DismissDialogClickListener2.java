package app.listeners;


import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final CustomChooseVideoFrameActivity activity;
    public final View view;

    public DismissDialogClickListener2(AppCompatImageView view, CustomChooseVideoFrameActivity customChooseVideoFrameActivity) {
        this.view = view;
        this.activity = customChooseVideoFrameActivity;
    }

    /**
     * The clicked view and the stored view are not used. This throws NullPointerException if the
     * activity's font dialog is null.
     */
    @Override
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.view;
        Intrinsics.checkNotNull(this.activity.fontDialog);
        this.activity.fontDialog.dismiss();
    }
}

package app.business;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Closes the political bottom sheet (the political counterpart of DialogDismissClickListener).
 * It needs HomeFragment.politicalBottomSheet to be set.
 */
public final class UploadImageSuccessHandlerAlt implements View.OnClickListener {

    public final View view;

    public UploadImageSuccessHandlerAlt(AppCompatImageView appCompatImageView) {
        this.view = appCompatImageView;
    }

    @Override
    public final void onClick(View clicked) {
        HomeFragment.politicalBottomSheet.dismiss();
        HomeFragment.politicalBottomSheet = null;
    }
}

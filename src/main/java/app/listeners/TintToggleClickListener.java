/*
 * Click listener for CustomChooseFramePhotoActivity that switches one of two display options and
 * reflects the new state in the tint of the tapped icon. Mode 0 uses the frameChanged flag with a
 * first pair of icon and name views; any other mode uses a second selection flag with its icon
 * view and hintView. An off switch tints the icon colorwhite and hides both views. An on switch
 * tints it selection_border, shows the icon view and shows the text view only when the shared
 * BooleanRef is true. Flags are kept on the activity, so the state carries between clicks.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TintToggleClickListener implements View.OnClickListener {

    /**
     * 0 picks the frameChanged option; every other value picks the second option.
     */
    public final int mode;
    public final CustomChooseFramePhotoActivity activity;
    public final ImageView icon;
    /**
     * A Kotlin BooleanRef that may be shared; its element is read on each click, not copied at
     * construction.
     */
    public final Ref.BooleanRef item;

    public TintToggleClickListener(CustomChooseFramePhotoActivity customChooseFramePhotoActivity, ImageView imageView, Ref.BooleanRef iconWithName, int mode) {
        this.mode = mode;
        this.activity = customChooseFramePhotoActivity;
        this.icon = imageView;
        this.item = iconWithName;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef icoanwithname;
        switch (this.mode) {
            case 0:
                CustomChooseFramePhotoActivity chooser = this.activity;
                ImageView icon = this.icon;
                Ref.BooleanRef iconWithName = this.item;
                Bitmap bitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                // The activity and ref are checked before anything changes, so a null makes the
                // click throw without touching the flag.
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
                // Reading the flag first and writing its opposite makes each click a toggle; this
                // branch handles the step from on to off.
                if (chooser.frameChanged) {
                    chooser.frameChanged = false;
                    icon.setImageTintList(android.content.res.ColorStateList.valueOf(chooser.getColor(R.color.colorwhite)));
                    ImageView facebookIcon = chooser.facebookIcon;
                    // Views are null-checked one by one, so a null icon view does not stop the
                    // name view from being hidden.
                    if (facebookIcon != null) {
                        facebookIcon.setVisibility(View.GONE);
                    }
                    View facebookName = chooser.facebookName;
                    if (facebookName != null) {
                        facebookName.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }

                chooser.frameChanged = true;
                icon.setImageTintList(android.content.res.ColorStateList.valueOf(chooser.getColor(R.color.selection_border)));
                ImageView facebookIconToShow = chooser.facebookIcon;
                if (facebookIconToShow != null) {
                    facebookIconToShow.setVisibility(View.VISIBLE);
                }
                // Example: with the ref true, switching on shows both views; with it false, only
                // the icon view appears.
                if (iconWithName.element) {
                    View facebookNameToShow = chooser.facebookName;
                    if (facebookNameToShow != null) {
                        facebookNameToShow.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            // Reached for every mode except 0, with the same steps on the second flag, its icon
            // view and hintView.
            default:
                CustomChooseFramePhotoActivity chooser2 = this.activity;
                ImageView toggleIcon = this.icon;
                icoanwithname = this.item;
                Bitmap bitmap2 = CustomChooseFramePhotoActivity.pendingBitmap;
                Intrinsics.checkNotNullParameter(chooser2, "this$0");
                Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
                if (chooser2.linkedinSelected) {
                    chooser2.linkedinSelected = false;
                    toggleIcon.setImageTintList(android.content.res.ColorStateList.valueOf(chooser2.getColor(R.color.colorwhite)));
                    ImageView linkedinIcon = chooser2.linkedinIcon;
                    if (linkedinIcon != null) {
                        linkedinIcon.setVisibility(View.GONE);
                    }
                    View hintView = chooser2.hintView;
                    if (hintView != null) {
                        hintView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }

                chooser2.linkedinSelected = true;
                toggleIcon.setImageTintList(android.content.res.ColorStateList.valueOf(chooser2.getColor(R.color.selection_border)));
                ImageView linkedinIconToShow = chooser2.linkedinIcon;
                if (linkedinIconToShow != null) {
                    linkedinIconToShow.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View hintViewToShow = chooser2.hintView;
                    if (hintViewToShow != null) {
                        hintViewToShow.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * Toggles one social icon on the logo frame editor each time a selector view is clicked. Type 0
 * controls the Facebook icon, with titleText as its label, and any other type controls the
 * LinkedIn icon, with dateTextView as its label. The enabled flag lives on the activity, so this
 * listener and the editor share it. The selector is tinted white when the icon is off and with the
 * selection border color when it is on. The shared iconWithName reference decides whether the
 * label comes back when the icon is turned on.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import kotlin.jvm.internal.Ref;

public final class LogoFrameTintToggleListener implements View.OnClickListener {
    public final int type;
    public final CustomLogoFrameEditorActivity activity;
    public final ImageView imageView;
    /**
     * A Kotlin Ref holder shared with the caller, so any change the caller makes to its element
     * after construction is read on the next click.
     */
    public final Ref.BooleanRef iconWithName;

    public LogoFrameTintToggleListener(CustomLogoFrameEditorActivity customLogoFrameEditorActivity, ImageView imageView, Ref.BooleanRef iconWithName, int type) {
        this.type = type;
        this.activity = customLogoFrameEditorActivity;
        this.imageView = imageView;
        this.iconWithName = iconWithName;
    }

    // Toggles the icon's visibility and tint; its label is only shown when names are enabled.
    @Override
    public final void onClick(View view) {
        ImageView imageView = this.imageView;
        Ref.BooleanRef iconWithName = this.iconWithName;
        CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
        switch (this.type) {
            case 0:
                // Reads and flips the activity's flag, so repeated clicks alternate: a click on an
                // enabled icon hides it, and the next click shows it again.
                if (customLogoFrameEditorActivity.facebookEnabled) {
                    customLogoFrameEditorActivity.facebookEnabled = false;
                    // A white tint marks the selector as off. The icon and label are then set to
                    // GONE, so they take up no layout space.
                    imageView.setImageTintList(ColorStateList.valueOf(customLogoFrameEditorActivity.getColor(R.color.colorwhite)));
                    ImageView imageView2 = customLogoFrameEditorActivity.facebookIcon;
                    // The icon and label views may be null, and each is skipped when it is.
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.GONE);
                    }
                    // The label is hidden whatever iconWithName holds, so turning the icon off
                    // removes both the icon and the label.
                    View view2 = customLogoFrameEditorActivity.titleText;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                } else {
                    customLogoFrameEditorActivity.facebookEnabled = true;
                    imageView.setImageTintList(ColorStateList.valueOf(customLogoFrameEditorActivity.getColor(R.color.selection_border)));
                    ImageView imageView3 = customLogoFrameEditorActivity.facebookIcon;
                    if (imageView3 != null) {
                        imageView3.setVisibility(View.VISIBLE);
                    }
                    // When iconWithName is false, only the icon is shown and the label keeps
                    // whatever visibility it already had.
                    if (iconWithName.element) {
                        View view3 = customLogoFrameEditorActivity.titleText;
                        if (view3 != null) {
                            view3.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            default:
                // The same toggle for LinkedIn, using linkedinEnabled, linkedinIcon and
                // dateTextView.
                if (customLogoFrameEditorActivity.linkedinEnabled) {
                    customLogoFrameEditorActivity.linkedinEnabled = false;
                    imageView.setImageTintList(ColorStateList.valueOf(customLogoFrameEditorActivity.getColor(R.color.colorwhite)));
                    ImageView imageView4 = customLogoFrameEditorActivity.linkedinIcon;
                    if (imageView4 != null) {
                        imageView4.setVisibility(View.GONE);
                    }
                    View view4 = customLogoFrameEditorActivity.dateTextView;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                    }
                } else {
                    customLogoFrameEditorActivity.linkedinEnabled = true;
                    imageView.setImageTintList(ColorStateList.valueOf(customLogoFrameEditorActivity.getColor(R.color.selection_border)));
                    ImageView imageView5 = customLogoFrameEditorActivity.linkedinIcon;
                    if (imageView5 != null) {
                        imageView5.setVisibility(View.VISIBLE);
                    }
                    if (iconWithName.element) {
                        View view5 = customLogoFrameEditorActivity.dateTextView;
                        if (view5 != null) {
                            view5.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
        }
    }
}

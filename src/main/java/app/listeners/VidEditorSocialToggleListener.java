/*
 * Click listener for the toggle buttons that show or hide social media icons on the video editor's
 * preview. Each instance holds a shared BooleanRef for its own toggle, the button's image and a
 * shared BooleanRef for icon-with-name mode. actionId picks Twitter (0), Instagram (1), or YouTube
 * (any other id). A tap flips the flag and tints the button white when off or selection_border
 * when on. It also sets the preview icon and its label visible or gone to match.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VidEditorSocialToggleListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Held in a Ref shared with the editor, so the toggle state persists across taps and is seen
     * by any other holder of the same ref.
     */
    public final Ref.BooleanRef isSelected;
    /**
     * The button image that receives the tint; it is not the preview icon that gets shown or
     * hidden.
     */
    public final ImageView icon;
    public final Custom_VidAct2_Editor editor;
    /**
     * Only read here. When it is true, turning a toggle on also shows that toggle's label.
     */
    public final Ref.BooleanRef iconWithName;

    public VidEditorSocialToggleListener(Ref.BooleanRef isSelected, ImageView imageView, Custom_VidAct2_Editor custom_VidAct2_Editor, Ref.BooleanRef iconWithName, int actionId) {
        this.actionId = actionId;
        this.isSelected = isSelected;
        this.icon = imageView;
        this.editor = custom_VidAct2_Editor;
        this.iconWithName = iconWithName;
    }

    // Toggles a social icon on the preview; its label is shown only in icon-with-name mode.
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                Ref.BooleanRef isTwitter = this.isSelected;
                ImageView icoan = this.icon;
                Custom_VidAct2_Editor editorActivity = this.editor;
                Ref.BooleanRef icoanwithname = this.iconWithName;
                Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                // Throws NullPointerException, naming each captured value, before any state or
                // view changes.
                Intrinsics.checkNotNullParameter(isTwitter, "$isTwitter");
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
                // When turning off, the label is hidden whatever the icon-with-name mode is, so
                // the label does not stay visible once its icon is gone.
                if (isTwitter.element) {
                    isTwitter.element = false;
                    icoan.setImageTintList(ColorStateList.valueOf(editorActivity.getColor(R.color.colorwhite)));
                    ImageView imageView = editorActivity.twitterIcon;
                    // A null preview view is skipped rather than throwing, while the flag and tint
                    // still change.
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    View labelView = editorActivity.labelText;
                    if (labelView != null) {
                        labelView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // The flag is set before the views change, so the next tap takes the off branch.
                // For example, with Twitter off and the mode on, a tap sets the flag true, tints
                // the button selection_border, and shows twitterIcon and labelText.
                isTwitter.element = true;
                icoan.setImageTintList(ColorStateList.valueOf(editorActivity.getColor(R.color.selection_border)));
                ImageView imageView = editorActivity.twitterIcon;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                // With the mode off only the icon is shown, and the label's visibility is left as
                // it was.
                if (icoanwithname.element) {
                    View labelView = editorActivity.labelText;
                    if (labelView != null) {
                        labelView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // The Instagram toggle uses instaIcon with counterText as its label; otherwise the
                // steps match the Twitter case.
                Ref.BooleanRef isInstagram = this.isSelected;
                ImageView icoan = this.icon;
                Custom_VidAct2_Editor editorActivity = this.editor;
                Ref.BooleanRef icoanwithname = this.iconWithName;
                Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(isInstagram, "$isInstagram");
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
                if (isInstagram.element) {
                    isInstagram.element = false;
                    icoan.setImageTintList(ColorStateList.valueOf(editorActivity.getColor(R.color.colorwhite)));
                    ImageView imageView = editorActivity.instaIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    // Hidden even when icon-with-name mode is off, so the label does not outlive
                    // the icon.
                    View labelView = editorActivity.counterText;
                    if (labelView != null) {
                        labelView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                isInstagram.element = true;
                icoan.setImageTintList(ColorStateList.valueOf(editorActivity.getColor(R.color.selection_border)));
                ImageView imageView = editorActivity.instaIcon;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View labelView = editorActivity.counterText;
                    if (labelView != null) {
                        labelView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Any id other than 0 or 1 toggles YouTube, with youtubeIcon and counterText2 as
                // its label.
                Ref.BooleanRef isYoutube = this.isSelected;
                ImageView icoan = this.icon;
                Custom_VidAct2_Editor editorActivity = this.editor;
                Ref.BooleanRef icoanwithname = this.iconWithName;
                Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(isYoutube, "$isYoutube");
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
                if (isYoutube.element) {
                    isYoutube.element = false;
                    icoan.setImageTintList(ColorStateList.valueOf(editorActivity.getColor(R.color.colorwhite)));
                    ImageView imageView = editorActivity.youtubeIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    View labelView = editorActivity.counterText2;
                    if (labelView != null) {
                        labelView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                isYoutube.element = true;
                icoan.setImageTintList(ColorStateList.valueOf(editorActivity.getColor(R.color.selection_border)));
                ImageView imageView = editorActivity.youtubeIcon;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                // The label is shown only in icon-with-name mode; otherwise only youtubeIcon
                // becomes visible.
                if (icoanwithname.element) {
                    View labelView = editorActivity.counterText2;
                    if (labelView != null) {
                        labelView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}

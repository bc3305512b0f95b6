/*
 * Toggles one of two overlay sections of the frame editor when its button is clicked. Action 0
 * drives facebookEnabled with firstIcon and firstLabel; any other action drives sectionFiveEnabled
 * with secondIcon and secondLabel. Each click flips the flag, tints the button white for off or
 * selection_border for on, and hides or shows the section's views. The shared iconWithName holder
 * decides, at click time, whether the label comes back with the icon.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class EditorFrameClickListener implements View.OnClickListener {
    public final int action;
    public final ChooseEditorFrameActivityNew activity;
    public final ImageView imageView;
    /**
     * Shared holder read on every click, so a value set by the caller after construction still
     * takes effect.
     */
    public final Ref.BooleanRef iconWithName;

    public EditorFrameClickListener(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, ImageView imageView, Ref.BooleanRef iconWithName, int i) {
        this.action = i;
        this.activity = chooseEditorFrameActivityNew;
        this.imageView = imageView;
        this.iconWithName = iconWithName;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 selects the first section; every other value goes to the default branch.
        switch (this.action) {
            case 0:
                {
                    ChooseEditorFrameActivityNew frameActivity = this.activity;
                    ImageView toggleView = this.imageView;
                    Ref.BooleanRef withName = this.iconWithName;
                    Bitmap bitmap = ChooseEditorFrameActivityNew.sourceBitmap;
                    Intrinsics.checkNotNullParameter(frameActivity, "this$0");
                    Intrinsics.checkNotNullParameter(withName, "$icoanwithname");
                    // The flag is the only state; switching off hides both icon and label,
                    // whatever iconWithName holds.
                    if (frameActivity.facebookEnabled) {
                        frameActivity.facebookEnabled = false;
                        toggleView.setImageTintList(ColorStateList.valueOf(frameActivity.getColor(R.color.colorwhite)));
                        ImageView icon = frameActivity.firstIcon;
                        // Null views are skipped, so a missing icon or label does not stop the
                        // flag and tint from changing.
                        if (icon != null) {
                            // Hidden views also give up their layout space.
                            icon.setVisibility(View.GONE);
                        }
                        View label = frameActivity.firstLabel;
                        if (label != null) {
                            label.setVisibility(View.GONE);
                        }
                    } else {
                        // Switching on always shows the icon, while the label depends on
                        // iconWithName.
                        frameActivity.facebookEnabled = true;
                        toggleView.setImageTintList(ColorStateList.valueOf(frameActivity.getColor(R.color.selection_border)));
                        ImageView icon = frameActivity.firstIcon;
                        if (icon != null) {
                            icon.setVisibility(View.VISIBLE);
                        }
                        // Example: with iconWithName false, a label hidden by the last off click
                        // stays hidden, leaving the section icon only.
                        if (withName.element) {
                            View label = frameActivity.firstLabel;
                            if (label != null) {
                                label.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    return;
                }
            // Same steps as case 0, applied to sectionFiveEnabled and the second icon and label.
            default:
                {
                    ChooseEditorFrameActivityNew frameActivity = this.activity;
                    ImageView toggleView = this.imageView;
                    Ref.BooleanRef withName = this.iconWithName;
                    Bitmap bitmap = ChooseEditorFrameActivityNew.sourceBitmap;
                    Intrinsics.checkNotNullParameter(frameActivity, "this$0");
                    Intrinsics.checkNotNullParameter(withName, "$icoanwithname");
                    // As in case 0, switching off hides both views regardless of iconWithName.
                    if (frameActivity.sectionFiveEnabled) {
                        frameActivity.sectionFiveEnabled = false;
                        toggleView.setImageTintList(ColorStateList.valueOf(frameActivity.getColor(R.color.colorwhite)));
                        ImageView icon = frameActivity.secondIcon;
                        if (icon != null) {
                            icon.setVisibility(View.GONE);
                        }
                        View label = frameActivity.secondLabel;
                        if (label != null) {
                            label.setVisibility(View.GONE);
                        }
                    } else {
                        // The flag is set before the views change, so it already reads true while
                        // they are being shown.
                        frameActivity.sectionFiveEnabled = true;
                        toggleView.setImageTintList(ColorStateList.valueOf(frameActivity.getColor(R.color.selection_border)));
                        ImageView icon = frameActivity.secondIcon;
                        if (icon != null) {
                            icon.setVisibility(View.VISIBLE);
                        }
                        // The label returns only when iconWithName is true at this click.
                        if (withName.element) {
                            View label = frameActivity.secondLabel;
                            if (label != null) {
                                label.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    return;
                }
        }
    }
}

/*
 * Flips one of two on/off overlay states of the save editor when a toggle icon is clicked. The
 * chosen branch reads the activity's flag, inverts it, and recolours the clicked icon: colorwhite
 * when turned off, selection_border when turned on. Each branch then hides or shows its own icon
 * and text view on the activity. The shared iconWithName holder is read at click time, so a change
 * made to it elsewhere after construction affects the next click.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Toggles one of two overlay groups on the save editor. Mode 0 drives the canDrag group; any other
 * mode drives the canDraw group (LinkedIn).
 */
public final class SaveEditorToggleClickListener implements android.view.View.OnClickListener {
    /**
     * 0 selects the canDrag branch with facebookIcon and headerText; any other value selects the
     * canDraw branch with secondaryIcon and secondaryText.
     */
    public final int mode;
    public final com.obbelio.app.activity.CustomSaveEditorActivity activity;
    /**
     * The toggle's own icon, whose tint marks the current state.
     */
    public final ImageView icon;
    /**
     * A mutable boolean holder shared with the caller; its element decides whether the text view
     * reappears when the group is turned back on.
     */
    public final Ref.BooleanRef iconWithName;

    /**
     * No argument is checked here; a null activity or holder is caught only at click time by the
     * checks in onClick.
     */
    public SaveEditorToggleClickListener(com.obbelio.app.activity.CustomSaveEditorActivity customSaveEditorActivity, ImageView imageView, Ref.BooleanRef iconWithName, int mode) {
        this.mode = mode;
        this.activity = customSaveEditorActivity;
        this.icon = imageView;
        this.iconWithName = iconWithName;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0:
                {
                    com.obbelio.app.activity.CustomSaveEditorActivity customSaveEditorActivity = this.activity;
                    ImageView imageView = this.icon;
                    Ref.BooleanRef iconWithName = this.iconWithName;
                    Bitmap bitmap = com.obbelio.app.activity.CustomSaveEditorActivity.sharedBitmap;
                    // Both checks throw if the activity or the holder is null, before any state
                    // changes.
                    Intrinsics.checkNotNullParameter(customSaveEditorActivity, "this$0");
                    Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
                    // Turning off hides both the icon and the text view. A null
                    // view is skipped.
                    if (customSaveEditorActivity.canDrag) {
                        // Example: with canDrag true, one click sets it false, tints the icon
                        // white and hides facebookIcon and headerText. The next click sets it
                        // true, tints the icon selection_border and shows facebookIcon, and shows
                        // headerText only if iconWithName.element is true.
                        customSaveEditorActivity.canDrag = false;
                        imageView.setImageTintList(android.content.res.ColorStateList.valueOf(customSaveEditorActivity.getColor(com.obbelio.app.R.color.colorwhite)));
                        android.widget.ImageView imageView2 = customSaveEditorActivity.facebookIcon;
                        if (imageView2 != null) {
                            imageView2.setVisibility(android.view.View.GONE);
                        }
                        android.view.View view2 = customSaveEditorActivity.headerText;
                        if (view2 != null) {
                            view2.setVisibility(android.view.View.GONE);
                            return;
                        }
                        return;
                    }
                    // Turning on shows the icon. The header text is shown only
                    // when iconWithName.a is set, so text hidden for that case stays hidden.
                    customSaveEditorActivity.canDrag = true;
                    imageView.setImageTintList(android.content.res.ColorStateList.valueOf(customSaveEditorActivity.getColor(com.obbelio.app.R.color.selection_border)));
                    android.widget.ImageView imageView3 = customSaveEditorActivity.facebookIcon;
                    if (imageView3 != null) {
                        imageView3.setVisibility(android.view.View.VISIBLE);
                    }
                    if (iconWithName.element) {
                        android.view.View view3 = customSaveEditorActivity.headerText;
                        if (view3 != null) {
                            view3.setVisibility(android.view.View.VISIBLE);
                        }
                    }
                    return;
                }
            default:
                {
                    com.obbelio.app.activity.CustomSaveEditorActivity customSaveEditorActivity = this.activity;
                    ImageView imageView = this.icon;
                    Ref.BooleanRef iconWithName = this.iconWithName;
                    Bitmap bitmap = com.obbelio.app.activity.CustomSaveEditorActivity.sharedBitmap;
                    Intrinsics.checkNotNullParameter(customSaveEditorActivity, "this$0");
                    Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
                    // Same steps as the canDrag branch, applied to canDraw with secondaryIcon and
                    // secondaryText.
                    if (customSaveEditorActivity.canDraw) {
                        customSaveEditorActivity.canDraw = false;
                        imageView.setImageTintList(android.content.res.ColorStateList.valueOf(customSaveEditorActivity.getColor(com.obbelio.app.R.color.colorwhite)));
                        android.widget.ImageView imageView2 = customSaveEditorActivity.secondaryIcon;
                        if (imageView2 != null) {
                            imageView2.setVisibility(android.view.View.GONE);
                        }
                        // Hiding the text view ignores iconWithName, so turning off hides it
                        // whenever the view exists.
                        android.view.View view2 = customSaveEditorActivity.secondaryText;
                        if (view2 != null) {
                            view2.setVisibility(android.view.View.GONE);
                            return;
                        }
                        return;
                    }
                    customSaveEditorActivity.canDraw = true;
                    imageView.setImageTintList(android.content.res.ColorStateList.valueOf(customSaveEditorActivity.getColor(com.obbelio.app.R.color.selection_border)));
                    android.widget.ImageView imageView3 = customSaveEditorActivity.secondaryIcon;
                    if (imageView3 != null) {
                        imageView3.setVisibility(android.view.View.VISIBLE);
                    }
                    // When iconWithName.element is false, secondaryText is not touched.
                    if (iconWithName.element) {
                        android.view.View view3 = customSaveEditorActivity.secondaryText;
                        if (view3 != null) {
                            view3.setVisibility(android.view.View.VISIBLE);
                        }
                    }
                    return;
                }
        }
    }
}

/*
 * Click listener for CustomPhotoFrameEditorActivityNew that toggles one of two options and shows
 * its state through the tint of the tapped icon. Mode 0 flips showRulers and shows or hides
 * previewImage and titleText; every other mode does the same with isCustomAudio, previewImage2 and
 * titleText2. Switching off tints the icon colorwhite and hides both views. Switching on tints it
 * selection_border, shows the image view and shows the text view only when the shared BooleanRef
 * holds true. The flag lives on the activity, so its state carries across clicks and across
 * listener instances.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PhotoFrameTintClickListener implements View.OnClickListener {

    /**
     * 0 selects the showRulers option; any other value selects the isCustomAudio option.
     */
    public final int mode;
    public final CustomPhotoFrameEditorActivityNew activity;
    public final ImageView icon;
    /**
     * element is read at click time, so a value changed after construction applies to the next
     * click.
     */
    public final Ref.BooleanRef item;

    public PhotoFrameTintClickListener(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew, ImageView imageView, Ref.BooleanRef iconWithName, int mode) {
        this.mode = mode;
        this.activity = customPhotoFrameEditorActivityNew;
        this.icon = imageView;
        this.item = iconWithName;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef icoanwithname;
        switch (this.mode) {
            case 0:
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                ImageView icon = this.icon;
                Ref.BooleanRef iconWithName = this.item;
                Bitmap bitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                // Both checks run before the flag changes, so a null activity or ref throws with
                // no state altered.
                Intrinsics.checkNotNullParameter(editor, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
                // The flag is read before it is written, so each click flips it: on goes to off
                // here, and off goes to on below.
                if (editor.showRulers) {
                    editor.showRulers = false;
                    icon.setImageTintList(android.content.res.ColorStateList.valueOf(editor.getColor(R.color.colorwhite)));
                    ImageView previewImage = editor.previewImage;
                    // Each view is null-checked on its own, so a missing image view still lets the
                    // text view be hidden.
                    if (previewImage != null) {
                        previewImage.setVisibility(View.GONE);
                    }
                    View titleText = editor.titleText;
                    if (titleText != null) {
                        titleText.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }

                editor.showRulers = true;
                icon.setImageTintList(android.content.res.ColorStateList.valueOf(editor.getColor(R.color.selection_border)));
                ImageView previewImageToShow = editor.previewImage;
                if (previewImageToShow != null) {
                    previewImageToShow.setVisibility(View.VISIBLE);
                }
                // Example: with the ref false, switching on shows previewImage but leaves
                // titleText hidden from the last switch off.
                if (iconWithName.element) {
                    View titleTextToShow = editor.titleText;
                    if (titleTextToShow != null) {
                        titleTextToShow.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            // Any mode other than 0 comes here, with the same steps on the isCustomAudio flag and
            // the second image and text views.
            default:
                CustomPhotoFrameEditorActivityNew editor2 = this.activity;
                ImageView icon2 = this.icon;
                icoanwithname = this.item;
                Bitmap bitmap2 = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(editor2, "this$0");
                Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
                if (editor2.isCustomAudio) {
                    editor2.isCustomAudio = false;
                    icon2.setImageTintList(android.content.res.ColorStateList.valueOf(editor2.getColor(R.color.colorwhite)));
                    ImageView previewImage2 = editor2.previewImage2;
                    if (previewImage2 != null) {
                        previewImage2.setVisibility(View.GONE);
                    }
                    View titleText2 = editor2.titleText2;
                    if (titleText2 != null) {
                        titleText2.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }

                editor2.isCustomAudio = true;
                icon2.setImageTintList(android.content.res.ColorStateList.valueOf(editor2.getColor(R.color.selection_border)));
                ImageView previewImage2ToShow = editor2.previewImage2;
                if (previewImage2ToShow != null) {
                    previewImage2ToShow.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View titleText2ToShow = editor2.titleText2;
                    if (titleText2ToShow != null) {
                        titleText2ToShow.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

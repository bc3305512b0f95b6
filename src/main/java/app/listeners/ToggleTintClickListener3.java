/*
 * Click handler for three on/off toggles in the photo frame editor, chosen by kind. Kind 0 flips
 * showToolbar with stickerImage and footerText, 1 flips snapEnabled with backgroundImage and its
 * text view, and any other value flips autoSave with backgroundImage2 and captionText. Each click
 * inverts the flag, tints the clicked icon with the selection colour when turning on or white when
 * turning off, and shows or hides the pair of views. The BooleanRef decides whether the text view
 * comes back on; turning off always hides it.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToggleTintClickListener3 implements View.OnClickListener {
   /**
    * 0, 1 or any other value picks which of the three toggles this listener drives.
    */
   public final int kind;
   public final CustomPhotoFrameEditorActivityNew activity;
   /**
    * The clicked icon; only its tint changes.
    */
   public final ImageView imageView;
   /**
    * Read through the Ref at each click, so the value at click time counts, not the value when the
    * listener was built.
    */
   public final Ref.BooleanRef item;

   public ToggleTintClickListener3(CustomPhotoFrameEditorActivityNew activity, ImageView imageView, Ref.BooleanRef item, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.imageView = imageView;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch (kind) {
      case 0: {
         CustomPhotoFrameEditorActivityNew editor = this.activity;
         ImageView icon = this.imageView;
         Ref.BooleanRef withName = this.item;
         Bitmap bitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
         Intrinsics.checkNotNullParameter(editor, "this$0");
         Intrinsics.checkNotNullParameter(withName, "$icoanwithname");
         // Turning off: the icon is tinted white and both views are set to GONE. Views that
         // are null are skipped, but the flag and tint still change.
         if (editor.showToolbar) {
            editor.showToolbar = false;
            // setImageTintList replaces any earlier tint, so after each click the icon shows only
            // the new state.
            icon.setImageTintList(ColorStateList.valueOf(editor.getColor(R.color.colorwhite)));
            ImageView toggledImage = editor.stickerImage;
            if (toggledImage != null) {
               toggledImage.setVisibility(View.GONE);
            }

            View toggledText = editor.footerText;
            if (toggledText != null) {
               toggledText.setVisibility(View.GONE);
            }
         } else {
            editor.showToolbar = true;
            icon.setImageTintList(ColorStateList.valueOf(editor.getColor(R.color.selection_border)));
            ImageView toggledImage = editor.stickerImage;
            if (toggledImage != null) {
               toggledImage.setVisibility(View.VISIBLE);
            }

            // The text view returns only when the ref is true, while the image returns either way.
            // Example: with the ref false, a click to turn off followed by a click to turn on
            // leaves stickerImage visible and footerText gone.
            if (withName.element) {
               View toggledText = editor.footerText;
               if (toggledText != null) {
                  toggledText.setVisibility(View.VISIBLE);
               }
            }
         }
         break;
      }
      case 1: {
         CustomPhotoFrameEditorActivityNew editor = this.activity;
         ImageView icon = this.imageView;
         Ref.BooleanRef withName = this.item;
         Bitmap bitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
         Intrinsics.checkNotNullParameter(editor, "this$0");
         Intrinsics.checkNotNullParameter(withName, "$icoanwithname");
         // Same toggle logic as kind 0, applied to snapEnabled and the backgroundImage pair.
         if (editor.snapEnabled) {
            editor.snapEnabled = false;
            icon.setImageTintList(ColorStateList.valueOf(editor.getColor(R.color.colorwhite)));
            ImageView toggledImage = editor.backgroundImage;
            if (toggledImage != null) {
               toggledImage.setVisibility(View.GONE);
            }

            View toggledText = editor.instagramNameText;
            if (toggledText != null) {
               toggledText.setVisibility(View.GONE);
            }
         } else {
            editor.snapEnabled = true;
            icon.setImageTintList(ColorStateList.valueOf(editor.getColor(R.color.selection_border)));
            ImageView toggledImage = editor.backgroundImage;
            if (toggledImage != null) {
               toggledImage.setVisibility(View.VISIBLE);
            }

            // Its text view comes back only when the ref is true.
            if (withName.element) {
               View toggledText = editor.instagramNameText;
               if (toggledText != null) {
                  toggledText.setVisibility(View.VISIBLE);
               }
            }
         }
         break;
      }
      default: {
         CustomPhotoFrameEditorActivityNew editor = this.activity;
         ImageView icon = this.imageView;
         Ref.BooleanRef withName = this.item;
         Bitmap bitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
         Intrinsics.checkNotNullParameter(editor, "this$0");
         Intrinsics.checkNotNullParameter(withName, "$icoanwithname");
         // Same toggle logic again, for autoSave with backgroundImage2 and captionText.
         if (editor.autoSave) {
            editor.autoSave = false;
            icon.setImageTintList(ColorStateList.valueOf(editor.getColor(R.color.colorwhite)));
            ImageView toggledImage = editor.backgroundImage2;
            if (toggledImage != null) {
               toggledImage.setVisibility(View.GONE);
            }

            View toggledText = editor.captionText;
            if (toggledText != null) {
               toggledText.setVisibility(View.GONE);
            }
         } else {
            editor.autoSave = true;
            icon.setImageTintList(ColorStateList.valueOf(editor.getColor(R.color.selection_border)));
            ImageView toggledImage = editor.backgroundImage2;
            if (toggledImage != null) {
               toggledImage.setVisibility(View.VISIBLE);
            }

            // captionText comes back only when the ref is true.
            if (withName.element) {
               View toggledText = editor.captionText;
               if (toggledText != null) {
                  toggledText.setVisibility(View.VISIBLE);
               }
            }
         }
      }
      }

   }
}

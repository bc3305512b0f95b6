/*
 * Each click inverts one editing flag of CustomSaveEditorActivity and updates the clicked icon's
 * tint and the related views to match. The activity's flags and views are shared state, so any
 * other code that flips the same flag changes what the next click does. icon is read at click
 * time, not at construction, so a later change to its element applies on the next click.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import kotlin.jvm.internal.Ref;

    /**
     * Flips one of three flags on the activity and shows or hides the matching background image
     * and footer. Index 0 uses canEdit and the unnumbered views, 1 canScale and the "1" views, and
     * any other value canRotate and the "3" views.
     */
    public final class ToggleVisibilityClickListener implements View.OnClickListener {
        /**
         * Only onClick reads it: 0 and 1 have their own cases, and every other value, such as 2 or
         * -1, takes the default branch.
         */
        public final  int index;
        public final  CustomSaveEditorActivity activity;
        public final  ImageView imageView;
        /**
         * Read only when a flag is switched on. Switching off hides the footer whatever its value.
         */
        public final  Ref.BooleanRef icon;


        /**
         * The activity, image view and Ref are stored as given, so a Ref shared with other
         * listeners shows their changes too.
         */
        public ToggleVisibilityClickListener(CustomSaveEditorActivity activity, ImageView imageView, Ref.BooleanRef icon, int index) {
            this.index = index;
            this.activity = activity;
            this.imageView = imageView;
            this.icon = icon;
        }

        @Override
        public void onClick(View view) {
            switch (index) {
                case 0:
                    // Switching off tints the icon colorwhite and hides the image and the footer.
                    // A null view is skipped, so the toggle also works before those views exist.
                    if (activity.canEdit){
                        activity.canEdit = false;
                        imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                        if (activity.backgroundImage2!=null){
                            activity.backgroundImage2.setVisibility(View.GONE); }
                        if (activity.footerText!=null){

                            activity.footerText.setVisibility(View.GONE); }

                    }
                    else{
                        // Switching on tints the icon selection_border and shows the image. The
                        // footer is shown only when icon.element is true.
                        activity.canEdit = true;
                        imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                        if (activity.backgroundImage2!=null){

                            activity.backgroundImage2.setVisibility(View.VISIBLE); }
                        // A footer stays hidden when element is false. Example: with element false
                        // and canEdit false, one click sets canEdit true and shows
                        // backgroundImage2, but footerText stays GONE.
                        if (icon.element){
                            if (activity.footerText!=null){

                                activity.footerText.setVisibility(View.VISIBLE); }
                        }

                    }
                    // Each case returns, so one click flips exactly one flag.
                    return;
                case 1:
                    // Same pattern for canScale, using backgroundImage1 and footerText1.
                    if (activity.canScale){
                        activity.canScale = false;
                        imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                        if (activity.backgroundImage1!=null){
                            activity.backgroundImage1.setVisibility(View.GONE); }
                        if (activity.footerText1!=null){

                            activity.footerText1.setVisibility(View.GONE); }

                    }
                    else{
                        // The footerText1 visibility again depends on icon.element.
                        activity.canScale = true;
                        imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                        if (activity.backgroundImage1!=null){

                            activity.backgroundImage1.setVisibility(View.VISIBLE); }
                        if (icon.element){
                            if (activity.footerText1!=null){

                                activity.footerText1.setVisibility(View.VISIBLE); }
                        }

                    }
                    return;
                default:
                    // Same pattern for canRotate, using backgroundImage3 and footerText3.
                    if (activity.canRotate){
                        activity.canRotate = false;
                        imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                        if (activity.backgroundImage3!=null){
                            activity.backgroundImage3.setVisibility(View.GONE); }
                        if (activity.footerText3!=null){

                            activity.footerText3.setVisibility(View.GONE); }

                    }
                    else{
                        // The footerText3 visibility again depends on icon.element.
                        activity.canRotate = true;
                        imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                        if (activity.backgroundImage3!=null){

                            activity.backgroundImage3.setVisibility(View.VISIBLE); }
                        // With element false, footerText3 keeps whatever visibility it had before.
                        if (icon.element){
                            if (activity.footerText3!=null){

                                activity.footerText3.setVisibility(View.VISIBLE); }
                        }

                    }
                    return;
            }
        }
    }

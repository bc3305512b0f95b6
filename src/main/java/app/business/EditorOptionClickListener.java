/*
 * Runs the image and category buttons of AddBusinessFragment; the branch number fixed at
 * construction chooses the action. Branches 0 and 3 set static selection flags on
 * AddBusinessFragment and then call checkStoragePermissionAndPick. Branches 1 and 2 use the text
 * of a label as state: they clear an image only while that label shows the matching "remove"
 * string, and then switch the label back. Every other value opens the business category picker.
 * All the views and flags it touches are static fields of AddBusinessFragment, so they are shared
 * by every instance of that fragment.
 */
package app.business;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.obbelio.app.R;
import com.obbelio.app.activity.SelectBusinessCategoryActivitty;

import app.session.helpers.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several AddBusinessFragment buttons. The branch field picks the action, so
 * ids 0–3 and the default must match the views each instance is attached to.
 */
public final class EditorOptionClickListener implements View.OnClickListener {
    public final int branch;
    public final AddBusinessFragment owner;

    public EditorOptionClickListener(AddBusinessFragment addBusinessFragment, int branch) {
        this.branch = branch;
        this.owner = addBusinessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Boxed zero that branches 1 and 2 write back into the share counters when an image is
        // removed.
        Integer valueOf = 0;
        switch (this.branch) {
            case 0:
                AddBusinessFragment this$0 = this.owner;
                AppCompatImageView appCompatImageView = AddBusinessFragment.logoImage;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only logoDarkSelectedFlag is left true. These are static fields, so they keep
                // these values until another click overwrites them.
                AddBusinessFragment.logoSelectedFlag = Boolean.FALSE;
                AddBusinessFragment.logoDarkSelectedFlag = Boolean.TRUE;
                AddBusinessFragment.watermarkSelectedFlag = Boolean.FALSE;
                AddBusinessFragment.watermarkDarkFromCamera = Boolean.FALSE;
                // Runs after the flags are written, so the flags already hold this branch's values
                // when the call starts.
                this$0.checkStoragePermissionAndPick();
                return;
            case 1:
                Fragment fragment = this.owner;
                AppCompatImageView appCompatImageView2 = AddBusinessFragment.logoImage;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextView textView = AddBusinessFragment.watermarkLogoText;
                // Throws NullPointerException if the static label reference is null at click time.
                Intrinsics.checkNotNull(textView);
                // The label text is the only test. If it shows anything other than the
                // remove-watermark string, this branch does nothing.
                if (Intrinsics.areEqual(textView.getText().toString(), fragment.getString(R.string.lbl_remove_watermark_light))) {
                    // Clears the stored path and the preview image; setImageResource(0) removes
                    // the drawable without loading a new one.
                    AddBusinessFragment.watermarkPath = "";
                    AppCompatImageView appCompatImageView3 = AddBusinessFragment.watermarkPreview;
                    Intrinsics.checkNotNull(appCompatImageView3);
                    appCompatImageView3.setImageResource(0);
                    AppCompatImageView appCompatImageView4 = AddBusinessFragment.watermarkImage;
                    Intrinsics.checkNotNull(appCompatImageView4);
                    // Shows the placeholder image again in place of the cleared preview.
                    ViewExtensionsKt.show(appCompatImageView4);
                    AddBusinessFragment.shareTwitter = valueOf;
                    AddBusinessFragment.watermarkFromCamera = Boolean.FALSE;
                    TextView textView2 = AddBusinessFragment.watermarkLogoText;
                    Intrinsics.checkNotNull(textView2);
                    // With the label reset, a second click fails the test above and returns
                    // without effect until the label changes again.
                    textView2.setText(fragment.getString(R.string.lbl_add_photo));
                    TextView textView3 = AddBusinessFragment.watermarkLogoText;
                    Intrinsics.checkNotNull(textView3);
                    textView3.setTextColor(fragment.requireActivity().getColor(R.color.business_add_link));
                    return;
                }
                return;
            case 2:
                Fragment fragment2 = this.owner;
                AppCompatImageView appCompatImageView5 = AddBusinessFragment.logoImage;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                TextView textView4 = AddBusinessFragment.addLogoText;
                Intrinsics.checkNotNull(textView4);
                // Mirrors branch 1 for the logo: it acts only while addLogoText shows the
                // remove-logo string.
                if (Intrinsics.areEqual(textView4.getText().toString(), fragment2.getString(R.string.lbl_remove_busienss_logo))) {
                    AddBusinessFragment.logoPath = "";
                    AppCompatImageView appCompatImageView6 = AddBusinessFragment.logoPreview;
                    Intrinsics.checkNotNull(appCompatImageView6);
                    appCompatImageView6.setImageResource(0);
                    AppCompatImageView appCompatImageView7 = AddBusinessFragment.logoImage;
                    Intrinsics.checkNotNull(appCompatImageView7);
                    ViewExtensionsKt.show(appCompatImageView7);
                    // Resets shareFacebook to zero, as branch 1 does for shareTwitter.
                    AddBusinessFragment.shareFacebook = valueOf;
                    AddBusinessFragment.logoFromCamera = Boolean.FALSE;
                    TextView textView5 = AddBusinessFragment.addLogoText;
                    Intrinsics.checkNotNull(textView5);
                    textView5.setText(fragment2.getString(R.string.lbl_add_watermark));
                    TextView textView6 = AddBusinessFragment.addLogoText;
                    Intrinsics.checkNotNull(textView6);
                    // getColor(int) on the activity needs API level 23 or higher.
                    textView6.setTextColor(fragment2.requireActivity().getColor(R.color.business_add_link));
                    return;
                }
                return;
            case 3:
                AddBusinessFragment this$02 = this.owner;
                AppCompatImageView appCompatImageView8 = AddBusinessFragment.logoImage;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Unlike branch 0, all three selection flags end up false here. This branch resets
                // logoFromCamera, while branch 0 resets watermarkDarkFromCamera.
                AddBusinessFragment.logoSelectedFlag = Boolean.FALSE;
                AddBusinessFragment.logoDarkSelectedFlag = Boolean.FALSE;
                AddBusinessFragment.watermarkSelectedFlag = Boolean.FALSE;
                AddBusinessFragment.logoFromCamera = Boolean.FALSE;
                this$02.checkStoragePermissionAndPick();
                return;
            // Taken by every branch value other than 0 to 3.
            default:
                Fragment fragment3 = this.owner;
                AppCompatImageView appCompatImageView9 = AddBusinessFragment.logoImage;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                ComponentActivity requireActivity = fragment3.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                Intent intent = new Intent(requireActivity, SelectBusinessCategoryActivitty.class);
                // An int category_type of 1; the view-all screens in the other listeners receive
                // category_type as a String.
                intent.putExtra("category_type", 1);
                // The negative request code means no result is delivered back to the activity.
                requireActivity.startActivityForResult(intent, -1, null);
                return;
        }
    }
}

/*
 * Routes clicks on the political business form's image controls through one listener, with an
 * integer given at construction choosing the branch. Some branches set the static selection flags
 * on PoliticalBusinessFragment and then start the fragment's image picking through
 * fetchPoliticalLogo or requestGalleryPermission. Other branches clear an image that is already
 * chosen, but only when the control's label currently shows its remove text, so the label doubles
 * as the record of whether an image is set. Every field this listener reads or writes is static on
 * PoliticalBusinessFragment, so those views must be bound before a click arrives or the not-null
 * checks throw.
 */
package app.business;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.obbelio.app.R;

import app.session.helpers.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read by onClick. The values 0, 1 and 5 pick an image slot and 2 to 4 clear
     * one. Any other value dismisses the progress dialog and asks for gallery permission.
     */
    public final int actionId;
    /**
     * Fragment whose methods and string and colour resources the branches use. The flags
     * themselves are static, so every listener instance shares them.
     */
    public final PoliticalBusinessFragment owner;

    public ActionClickListener(PoliticalBusinessFragment politicalBusinessFragment, int actionId) {
        this.actionId = actionId;
        this.owner = politicalBusinessFragment;
    }

    // actionId selects which control of the political business form was clicked
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            // All the other selection flags are cleared and only logoDarkSelected is set, so
            // exactly one of the five flags is true when the logo fetch starts.
            case 0:
                PoliticalBusinessFragment fragment = owner;
                PoliticalBusinessFragment.logoSelected = false;
                PoliticalBusinessFragment.watermarkDarkSelected = false;
                PoliticalBusinessFragment.leftImageSelected = false;
                PoliticalBusinessFragment.logoDarkSelected = true;
                PoliticalBusinessFragment.watermarkSelected = false;
                PoliticalBusinessFragment.watermarkDarkIsFile = false;
                fragment.fetchPoliticalLogo();
                return;
            // Same pattern as case 0, with leftImageSelected as the single true flag. The image
            // comes from the gallery, so this branch calls requestGalleryPermission instead of
            // fetchPoliticalLogo.
            case 1:
                PoliticalBusinessFragment fragment2 = owner;
                PoliticalBusinessFragment.logoSelected = false;
                PoliticalBusinessFragment.watermarkDarkSelected = false;
                PoliticalBusinessFragment.leftImageSelected = true;
                PoliticalBusinessFragment.logoDarkSelected = false;
                PoliticalBusinessFragment.watermarkSelected = false;
                PoliticalBusinessFragment.rightImageIsFile = false;
                fragment2.requestGalleryPermission();
                return;
            case 2:
                Fragment fragment3 = owner;
                TextView textView = PoliticalBusinessFragment.partyLogoDarkText;
                Intrinsics.checkNotNull(textView);
                // The label text is the only test of whether a dark logo is set. Unless it exactly
                // equals the remove-label string, the click is ignored.
                if (!Intrinsics.areEqual(textView.getText().toString(), fragment3.getString(R.string.lbl_remove_party_logo_dark))) {
                    break;
                }
                // An empty path marks the slot as unset. The preview is cleared with resource 0
                // and the add icon is shown again.
                PoliticalBusinessFragment.logoDarkPath = "";
                AppCompatImageView appCompatImageView = PoliticalBusinessFragment.logoDarkImage;
                Intrinsics.checkNotNull(appCompatImageView);
                appCompatImageView.setImageResource(0);
                AppCompatImageView appCompatImageView2 = PoliticalBusinessFragment.addLogoDarkImage;
                Intrinsics.checkNotNull(appCompatImageView2);
                ViewExtensionsKt.show(appCompatImageView2);
                PoliticalBusinessFragment.uploadCount = 0;
                PoliticalBusinessFragment.logoDarkIsFile = false;
                TextView textView2 = PoliticalBusinessFragment.partyLogoDarkText;
                Intrinsics.checkNotNull(textView2);
                // The label goes back to its "add" text in the link colour. The next click on this control
                // then falls through the check above and does nothing.
                textView2.setText(fragment3.getString(R.string.add_party_or_business_logo_dark));
                TextView textView3 = PoliticalBusinessFragment.partyLogoDarkText;
                Intrinsics.checkNotNull(textView3);
                textView3.setTextColor(fragment3.requireActivity().getColor(R.color.business_add_link));
                break;
            case 3:
                Fragment fragment4 = owner;
                TextView textView4 = PoliticalBusinessFragment.partyWatermarkDarkText;
                Intrinsics.checkNotNull(textView4);
                // Dark watermark removal, guarded the same way by the remove-label text. It also
                // sets logoDarkCode to zero and restores the add label in the link colour.
                if (!Intrinsics.areEqual(textView4.getText().toString(), fragment4.getString(R.string.lbl_remove_watermark_dark))) {
                    break;
                }
                PoliticalBusinessFragment.watermarkDarkPath = "";
                AppCompatImageView appCompatImageView3 = PoliticalBusinessFragment.addWatermarkDarkImage;
                Intrinsics.checkNotNull(appCompatImageView3);
                ViewExtensionsKt.show(appCompatImageView3);
                AppCompatImageView appCompatImageView4 = PoliticalBusinessFragment.watermarkDarkImage;
                Intrinsics.checkNotNull(appCompatImageView4);
                appCompatImageView4.setImageResource(0);
                PoliticalBusinessFragment.logoDarkCode = 0;
                PoliticalBusinessFragment.watermarkDarkIsFile = false;
                TextView textView5 = PoliticalBusinessFragment.partyWatermarkDarkText;
                Intrinsics.checkNotNull(textView5);
                textView5.setText(fragment4.getString(R.string.lbl_add_watermark_dark));
                TextView textView6 = PoliticalBusinessFragment.partyWatermarkDarkText;
                Intrinsics.checkNotNull(textView6);
                textView6.setTextColor(fragment4.requireActivity().getColor(R.color.business_add_link));
                break;
            case 4:
                Fragment fragment5 = owner;
                TextView textView7 = PoliticalBusinessFragment.rightImageText;
                Intrinsics.checkNotNull(textView7);
                // Right image removal clears the path, preview and code, shows the add icon again
                // and switches the label back to its add text.
                if (!Intrinsics.areEqual(textView7.getText().toString(), fragment5.getString(R.string.lbl_remove_right_image))) {
                    break;
                }
                PoliticalBusinessFragment.rightImagePath = "";
                AppCompatImageView appCompatImageView5 = PoliticalBusinessFragment.rightImage;
                Intrinsics.checkNotNull(appCompatImageView5);
                appCompatImageView5.setImageResource(0);
                AppCompatImageView appCompatImageView6 = PoliticalBusinessFragment.addRightImage;
                Intrinsics.checkNotNull(appCompatImageView6);
                ViewExtensionsKt.show(appCompatImageView6);
                TextView textView8 = PoliticalBusinessFragment.rightImageText;
                Intrinsics.checkNotNull(textView8);
                textView8.setText(fragment5.getString(R.string.add_right_side_image));
                PoliticalBusinessFragment.rightImageCode = 0;
                PoliticalBusinessFragment.rightImageIsFile = false;
                TextView textView9 = PoliticalBusinessFragment.rightImageText;
                Intrinsics.checkNotNull(textView9);
                textView9.setTextColor(fragment5.requireActivity().getColor(R.color.business_add_link));
                break;
            // Like case 0, but watermarkSelected becomes the only true flag before the fetch.
            case 5:
                PoliticalBusinessFragment fragment6 = owner;
                PoliticalBusinessFragment.logoDarkSelected = false;
                PoliticalBusinessFragment.logoSelected = false;
                PoliticalBusinessFragment.watermarkDarkSelected = false;
                PoliticalBusinessFragment.leftImageSelected = false;
                PoliticalBusinessFragment.watermarkSelected = true;
                PoliticalBusinessFragment.logoDarkIsFile = false;
                fragment6.fetchPoliticalLogo();
                break;
            // Any actionId outside 0 to 5 lands here. progressDialog must be non-null, or the
            // check throws before permission is requested.
            default:
                PoliticalBusinessFragment fragment7 = owner;
                Dialog dialog = PoliticalBusinessFragment.progressDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                fragment7.requestGalleryPermission();
                break;
        }
    }
}

/*
 * One click listener class serves six buttons on PoliticalBusinessFragment, chosen by the action
 * number given at construction. Actions 0 and 4 and the default set the fragment's static
 * selection flags and then call requestGalleryPermission or fetchPoliticalLogo. Actions 1 to 3
 * remove the party logo, watermark or left image, but only when that slot's label currently reads
 * its remove text. A removal clears the stored path and code, blanks the image, shows the add
 * placeholder and restores the add label and link colour.
 */
package app.business;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.session.helpers.ViewExtensionsKt;
import com.obbelio.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 4 falls through to the default branch.
     */
    public final int action;
    public final PoliticalBusinessFragment owner;

    @Override
    public final void onClick(View view) {
        // A boxed zero, shared by the remove branches to reset a slot's code.
        Integer zero = 0;
        // For example, new ClickActionListener(fragment, 2) removes the watermark when its label
        // reads the remove text, and new ClickActionListener(fragment, 7) behaves like the default
        // branch.
        switch (this.action) {
            case 0: {
                // Pick the left side image
                Boolean no = Boolean.FALSE;
                // Every other picking flag is cleared first, so only the left-image flag is true
                // when the picker opens.
                PoliticalBusinessFragment.logoSelected = no;
                // Of the flags written here, watermarkDarkSelected is the one set to TRUE, and
                // leftRightIsFile is cleared as well before the gallery permission is requested.
                PoliticalBusinessFragment.watermarkDarkSelected = Boolean.TRUE;
                PoliticalBusinessFragment.leftImageSelected = no;
                PoliticalBusinessFragment.logoDarkSelected = no;
                PoliticalBusinessFragment.watermarkSelected = no;
                PoliticalBusinessFragment.leftRightIsFile = no;
                // The flag writes come first, so whatever this call triggers already sees the new
                // selection state.
                this.owner.requestGalleryPermission();
                return;
            }
            case 1: {
                // Remove the party logo
                Fragment fragment = this.owner;
                TextView logoText = PoliticalBusinessFragment.partyLogoText;
                Intrinsics.checkNotNull(logoText);
                CharSequence text = logoText.getText();
                Intrinsics.checkNotNull(text);
                // The label text acts as the state: a tap does nothing unless the label currently
                // shows the remove-logo string, so a tap on the add label is ignored here.
                if (Intrinsics.areEqual(text.toString(), fragment.getString(R.string.lbl_remove_party_logo_light))) {
                    PoliticalBusinessFragment.logoPath = "";
                    AppCompatImageView logoImage = PoliticalBusinessFragment.logoImage;
                    Intrinsics.checkNotNull(logoImage);
                    // Resource id 0 clears the drawable, which leaves the add placeholder below as
                    // the visible cue.
                    logoImage.setImageResource(0);
                    AppCompatImageView logoPlaceholder = PoliticalBusinessFragment.addLogoImage;
                    Intrinsics.checkNotNull(logoPlaceholder);
                    ViewExtensionsKt.show(logoPlaceholder);
                    // The code and isFile flag are reset along with the path, so none of the old
                    // logo's state remains.
                    PoliticalBusinessFragment.logoCode = zero;
                    PoliticalBusinessFragment.logoIsFile = Boolean.FALSE;
                    TextView labelText = PoliticalBusinessFragment.partyLogoText;
                    Intrinsics.checkNotNull(labelText);
                    labelText.setText(fragment.getString(R.string.add_party_or_business_logo_light));
                    TextView colorText = PoliticalBusinessFragment.partyLogoText;
                    Intrinsics.checkNotNull(colorText);
                    // The link colour returns the label to its "add" look, together with the text
                    // set above.
                    colorText.setTextColor(fragment.requireActivity().getColor(R.color.business_add_link));
                }
                return;
            }
            case 2: {
                // Remove the watermark
                Fragment fragment = this.owner;
                TextView watermarkText = PoliticalBusinessFragment.partyWatermarkText;
                Intrinsics.checkNotNull(watermarkText);
                CharSequence text = watermarkText.getText();
                Intrinsics.checkNotNull(text);
                // This is the same guard as in the logo branch, keyed on the remove-watermark
                // label.
                if (Intrinsics.areEqual(text.toString(), fragment.getString(R.string.lbl_remove_watermark_light))) {
                    PoliticalBusinessFragment.watermarkPath = "";
                    AppCompatImageView watermarkPlaceholder = PoliticalBusinessFragment.addWatermarkImage;
                    Intrinsics.checkNotNull(watermarkPlaceholder);
                    ViewExtensionsKt.show(watermarkPlaceholder);
                    AppCompatImageView watermarkImage = PoliticalBusinessFragment.watermarkImage;
                    Intrinsics.checkNotNull(watermarkImage);
                    watermarkImage.setImageResource(0);
                    TextView labelText = PoliticalBusinessFragment.partyWatermarkText;
                    Intrinsics.checkNotNull(labelText);
                    labelText.setText(fragment.getString(R.string.lbl_add_watermark_light));
                    // Unlike the logo branch, this one sets the label text before resetting the
                    // code and flag; the order has no effect, since nothing reads them in between.
                    PoliticalBusinessFragment.watermarkCode = zero;
                    PoliticalBusinessFragment.watermarkIsFile = Boolean.FALSE;
                    TextView colorText = PoliticalBusinessFragment.partyWatermarkText;
                    Intrinsics.checkNotNull(colorText);
                    colorText.setTextColor(fragment.requireActivity().getColor(R.color.business_add_link));
                }
                return;
            }
            case 3: {
                // Remove the left side image
                Fragment fragment = this.owner;
                TextView leftImageText = PoliticalBusinessFragment.leftImageText;
                Intrinsics.checkNotNull(leftImageText);
                CharSequence text = leftImageText.getText();
                Intrinsics.checkNotNull(text);
                // The tap is guarded by the label in the same way, so a label reading
                // add_left_side_image makes it a no-op.
                if (Intrinsics.areEqual(text.toString(), fragment.getString(R.string.lbl_remove_left_image))) {
                    PoliticalBusinessFragment.leftImagePath = "";
                    AppCompatImageView leftImage = PoliticalBusinessFragment.leftImage;
                    Intrinsics.checkNotNull(leftImage);
                    leftImage.setImageResource(0);
                    AppCompatImageView leftImagePlaceholder = PoliticalBusinessFragment.addLeftImage;
                    Intrinsics.checkNotNull(leftImagePlaceholder);
                    ViewExtensionsKt.show(leftImagePlaceholder);
                    TextView labelText = PoliticalBusinessFragment.leftImageText;
                    Intrinsics.checkNotNull(labelText);
                    labelText.setText(fragment.getString(R.string.add_left_side_image));
                    PoliticalBusinessFragment.leftImageCode = zero;
                    // Removing the left image clears leftRightIsFile, the same flag that action 0
                    // clears before a pick.
                    PoliticalBusinessFragment.leftRightIsFile = Boolean.FALSE;
                    TextView colorText = PoliticalBusinessFragment.leftImageText;
                    Intrinsics.checkNotNull(colorText);
                    colorText.setTextColor(fragment.requireActivity().getColor(R.color.business_add_link));
                }
                return;
            }
            case 4: {
                // Pick the logo
                Boolean no = Boolean.FALSE;
                // Every picking flag is false here. This branch and the default both call
                // fetchPoliticalLogo, and they differ only in logoSelected.
                PoliticalBusinessFragment.logoSelected = no;
                PoliticalBusinessFragment.watermarkDarkSelected = no;
                PoliticalBusinessFragment.leftImageSelected = no;
                PoliticalBusinessFragment.watermarkSelected = no;
                PoliticalBusinessFragment.logoDarkSelected = no;
                // This branch clears logoIsFile, while the default branch clears watermarkIsFile
                // instead.
                PoliticalBusinessFragment.logoIsFile = no;
                this.owner.fetchPoliticalLogo();
                return;
            }
            default: {
                // Pick the watermark
                PoliticalBusinessFragment.logoSelected = Boolean.TRUE;
                Boolean no = Boolean.FALSE;
                PoliticalBusinessFragment.logoDarkSelected = no;
                PoliticalBusinessFragment.watermarkDarkSelected = no;
                PoliticalBusinessFragment.leftImageSelected = no;
                PoliticalBusinessFragment.watermarkSelected = no;
                PoliticalBusinessFragment.watermarkIsFile = no;
                this.owner.fetchPoliticalLogo();
                return;
            }
        }
    }

    public ClickActionListener(PoliticalBusinessFragment politicalBusinessFragment, int i) {
        this.action = i;
        this.owner = politicalBusinessFragment;
    }
}

package app.business;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.session.helpers.ViewExtensionsKt;
import com.obbelio.app.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several views of PoliticalBusinessFragment. `action` picks the branch:
 * 0 picks the left image, 1 to 3 remove the logo, watermark or left image, and 4 picks the logo.
 * Any other value falls to the default branch, which picks the watermark.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final PoliticalBusinessFragment owner;

    @Override
    public final void onClick(View view) {
        Integer zero = 0;
        switch (this.action) {
            case 0: {
                // Pick the left side image
                Boolean no = Boolean.FALSE;
                // Every other picking flag is cleared first, so only isPickingLeftImage is true
                // when the picker opens.
                PoliticalBusinessFragment.isPickingWatermark = no;
                PoliticalBusinessFragment.isPickingLeftImage = Boolean.TRUE;
                PoliticalBusinessFragment.isPickingFifthSlot = no;
                PoliticalBusinessFragment.isPickingSecondSlot = no;
                PoliticalBusinessFragment.isPickingThirdSlot = no;
                // This reads false while the pick is in progress.
                PoliticalBusinessFragment.isLeftImageAdded = no;
                this.owner.pickLeftImage();
                return;
            }
            case 1: {
                // Remove the party logo
                Fragment fragment = this.owner;
                TextView logoText = PoliticalBusinessFragment.logoActionText;
                Intrinsics.checkNotNull(logoText);
                CharSequence text = logoText.getText();
                Intrinsics.checkNotNull(text);
                // The label text doubles as state. Removal runs only when the label shows the
                // localized "remove" string, so a tap while it shows the "add" text does nothing.
                if (Intrinsics.areEqual(text.toString(), fragment.getString(R.string.lbl_remove_party_logo_light))) {
                    PoliticalBusinessFragment.logoPath = "";
                    AppCompatImageView logoImage = PoliticalBusinessFragment.logoImage;
                    Intrinsics.checkNotNull(logoImage);
                    // Resource id 0 clears the drawable, and the placeholder is shown in its
                    // place.
                    logoImage.setImageResource(0);
                    AppCompatImageView logoPlaceholder = PoliticalBusinessFragment.logoPlaceholder;
                    Intrinsics.checkNotNull(logoPlaceholder);
                    ViewExtensionsKt.show(logoPlaceholder);
                    // Path, status, flag and label are reset together, so the static state matches
                    // the cleared view.
                    PoliticalBusinessFragment.logoStatus = zero;
                    PoliticalBusinessFragment.isLogoAdded = Boolean.FALSE;
                    TextView labelText = PoliticalBusinessFragment.logoActionText;
                    Intrinsics.checkNotNull(labelText);
                    labelText.setText(fragment.getString(R.string.add_party_or_business_logo_light));
                    TextView colorText = PoliticalBusinessFragment.logoActionText;
                    Intrinsics.checkNotNull(colorText);
                    // The yellow color returns the label to its "add" look, together with the text
                    // set above.
                    colorText.setTextColor(fragment.requireActivity().getColor(R.color.textcoloryellow));
                }
                return;
            }
            case 2: {
                // Remove the watermark
                Fragment fragment = this.owner;
                TextView watermarkText = PoliticalBusinessFragment.watermarkActionText;
                Intrinsics.checkNotNull(watermarkText);
                CharSequence text = watermarkText.getText();
                Intrinsics.checkNotNull(text);
                // This uses the same text-as-state check as the logo branch, against the watermark
                // "remove" string.
                if (Intrinsics.areEqual(text.toString(), fragment.getString(R.string.lbl_remove_watermark_light))) {
                    PoliticalBusinessFragment.watermarkPath = "";
                    AppCompatImageView watermarkPlaceholder = PoliticalBusinessFragment.watermarkPlaceholder;
                    Intrinsics.checkNotNull(watermarkPlaceholder);
                    ViewExtensionsKt.show(watermarkPlaceholder);
                    AppCompatImageView watermarkImage = PoliticalBusinessFragment.watermarkImage;
                    Intrinsics.checkNotNull(watermarkImage);
                    watermarkImage.setImageResource(0);
                    TextView labelText = PoliticalBusinessFragment.watermarkActionText;
                    Intrinsics.checkNotNull(labelText);
                    labelText.setText(fragment.getString(R.string.lbl_add_watermark_light));
                    PoliticalBusinessFragment.watermarkStatus = zero;
                    PoliticalBusinessFragment.isWatermarkAdded = Boolean.FALSE;
                    TextView colorText = PoliticalBusinessFragment.watermarkActionText;
                    Intrinsics.checkNotNull(colorText);
                    colorText.setTextColor(fragment.requireActivity().getColor(R.color.textcoloryellow));
                }
                return;
            }
            case 3: {
                // Remove the left side image
                Fragment fragment = this.owner;
                TextView leftImageText = PoliticalBusinessFragment.leftImageActionText;
                Intrinsics.checkNotNull(leftImageText);
                CharSequence text = leftImageText.getText();
                Intrinsics.checkNotNull(text);
                // This uses the same text-as-state check, against the left-image "remove" string.
                if (Intrinsics.areEqual(text.toString(), fragment.getString(R.string.lbl_remove_left_image))) {
                    PoliticalBusinessFragment.leftImagePath = "";
                    AppCompatImageView leftImage = PoliticalBusinessFragment.leftImage;
                    Intrinsics.checkNotNull(leftImage);
                    leftImage.setImageResource(0);
                    AppCompatImageView leftImagePlaceholder = PoliticalBusinessFragment.leftImagePlaceholder;
                    Intrinsics.checkNotNull(leftImagePlaceholder);
                    ViewExtensionsKt.show(leftImagePlaceholder);
                    TextView labelText = PoliticalBusinessFragment.leftImageActionText;
                    Intrinsics.checkNotNull(labelText);
                    labelText.setText(fragment.getString(R.string.add_left_side_image));
                    PoliticalBusinessFragment.leftImageStatus = zero;
                    PoliticalBusinessFragment.isLeftImageAdded = Boolean.FALSE;
                    TextView colorText = PoliticalBusinessFragment.leftImageActionText;
                    Intrinsics.checkNotNull(colorText);
                    colorText.setTextColor(fragment.requireActivity().getColor(R.color.textcoloryellow));
                }
                return;
            }
            case 4: {
                // Pick the logo
                Boolean no = Boolean.FALSE;
                // Every picking flag is false here. This branch and the default both call
                // pickImage, and they differ only in isPickingWatermark.
                PoliticalBusinessFragment.isPickingWatermark = no;
                PoliticalBusinessFragment.isPickingLeftImage = no;
                PoliticalBusinessFragment.isPickingFifthSlot = no;
                PoliticalBusinessFragment.isPickingThirdSlot = no;
                PoliticalBusinessFragment.isPickingSecondSlot = no;
                PoliticalBusinessFragment.isLogoAdded = no;
                this.owner.pickImage();
                return;
            }
            // This branch is reached for any action value outside 0 to 4.
            default: {
                // Pick the watermark
                PoliticalBusinessFragment.isPickingWatermark = Boolean.TRUE;
                Boolean no = Boolean.FALSE;
                PoliticalBusinessFragment.isPickingSecondSlot = no;
                PoliticalBusinessFragment.isPickingLeftImage = no;
                PoliticalBusinessFragment.isPickingFifthSlot = no;
                PoliticalBusinessFragment.isPickingThirdSlot = no;
                PoliticalBusinessFragment.isWatermarkAdded = no;
                this.owner.pickImage();
                return;
            }
        }
    }

    /**
     * The arguments come in the order (fragment, action), the reverse of the field order.
     */
    public ClickActionListener(PoliticalBusinessFragment politicalBusinessFragment, int i) {
        this.action = i;
        this.owner = politicalBusinessFragment;
    }
}

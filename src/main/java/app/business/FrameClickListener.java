/*
 * A single click handler whose fixed index picks one of four actions on AddBusinessFragment's
 * static state. Indices 0 and 1 undo a chosen dark watermark or dark logo, but only when the label
 * currently reads the matching remove text; otherwise the click does nothing. Index 2 marks the
 * watermark as the pick target, and any other index marks the logo. Both of those then call
 * checkStoragePermissionAndPick on the fragment.
 */
package app.business;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.R;

import app.session.helpers.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FrameClickListener implements View.OnClickListener {
    /**
     * The index is set at construction and never changes; values other than 0, 1 and 2 fall to the
     * default branch.
     */
    public final int index;
    public final AddBusinessFragment fragment;

    public FrameClickListener(AddBusinessFragment addBusinessFragment, int index) {
        this.index = index;
        this.fragment = addBusinessFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0:
                AddBusinessFragment this$0 = this.fragment;
                AppCompatImageView logoImage = AddBusinessFragment.logoImage;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TextView addLogoTextLight = AddBusinessFragment.watermarkLogoTextDark;
                Intrinsics.checkNotNull(addLogoTextLight);
                // The label text serves as the state. It is compared with the remove-watermark
                // string, so any other text, including the add text, makes the click a no-op.
                if (Intrinsics.areEqual(addLogoTextLight.getText().toString(), this$0.getString(R.string.lbl_remove_watermark_dark))) {
                    // Clearing the path, blanking the preview with resource 0 and showing
                    // watermarkDarkImage again return the dark watermark slot to its unset look.
                    AddBusinessFragment.watermarkDarkPath = "";
                    AppCompatImageView watermarkLogoImageLight = AddBusinessFragment.watermarkDarkPreview;
                    Intrinsics.checkNotNull(watermarkLogoImageLight);
                    watermarkLogoImageLight.setImageResource(0);
                    AppCompatImageView logoImageLight = AddBusinessFragment.watermarkDarkImage;
                    Intrinsics.checkNotNull(logoImageLight);
                    ViewExtensionsKt.show(logoImageLight);
                    // Clearing also resets shareYoutube to 0 and the from-camera flag. It then
                    // puts the label back to the "add" text in the link colour, so the next click takes the
                    // no-op path.
                    AddBusinessFragment.shareYoutube = 0;
                    AddBusinessFragment.watermarkDarkFromCamera = Boolean.FALSE;
                    TextView watermarkLogoTextLight = AddBusinessFragment.watermarkLogoTextDark;
                    Intrinsics.checkNotNull(watermarkLogoTextLight);
                    watermarkLogoTextLight.setText(this$0.getString(R.string.lbl_add_photo_dark));
                    TextView watermarklogotextLight = AddBusinessFragment.watermarkLogoTextDark;
                    Intrinsics.checkNotNull(watermarklogotextLight);
                    watermarklogotextLight.setTextColor(this$0.requireActivity().getColor(R.color.business_add_link));
                    return;
                }
                return;
            case 1:
                AddBusinessFragment this$02 = this.fragment;
                AppCompatImageView logoImage2 = AddBusinessFragment.logoImage;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                TextView addLogoTextLight2 = AddBusinessFragment.addLogoTextDark;
                Intrinsics.checkNotNull(addLogoTextLight2);
                // The same toggle for the dark logo, keyed on the remove-business-logo string.
                // Clearing also zeroes shareLinkedin and the dark logo's from-camera flag.
                if (Intrinsics.areEqual(addLogoTextLight2.getText().toString(), this$02.getString(R.string.lbl_remove_busienss_logo_dark))) {
                    AddBusinessFragment.logoDarkPath = "";
                    AppCompatImageView businessLogoImageLight = AddBusinessFragment.logoDarkPreview;
                    Intrinsics.checkNotNull(businessLogoImageLight);
                    businessLogoImageLight.setImageResource(0);
                    AppCompatImageView logoImageLight2 = AddBusinessFragment.logoDarkImage;
                    Intrinsics.checkNotNull(logoImageLight2);
                    ViewExtensionsKt.show(logoImageLight2);
                    AddBusinessFragment.shareLinkedin = 0;
                    AddBusinessFragment.logoDarkFromCamera = Boolean.FALSE;
                    TextView businesslogotextLight = AddBusinessFragment.addLogoTextDark;
                    Intrinsics.checkNotNull(businesslogotextLight);
                    // The label is reset to the lbl_add_watermark_dark string resource, so the
                    // next click fails the remove check and does nothing.
                    businesslogotextLight.setText(this$02.getString(R.string.lbl_add_watermark_dark));
                    TextView businesslogotextLight2 = AddBusinessFragment.addLogoTextDark;
                    Intrinsics.checkNotNull(businesslogotextLight2);
                    businesslogotextLight2.setTextColor(this$02.requireActivity().getColor(R.color.business_add_link));
                    return;
                }
                return;
            case 2:
                AddBusinessFragment this$03 = this.fragment;
                AppCompatImageView logoImage3 = AddBusinessFragment.logoImage;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // After this, only the watermark flag of the three selection flags is true, and
                // the dark-logo camera flag is cleared.
                AddBusinessFragment.logoSelectedFlag = Boolean.FALSE;
                AddBusinessFragment.logoDarkSelectedFlag = Boolean.FALSE;
                AddBusinessFragment.watermarkSelectedFlag = Boolean.TRUE;
                AddBusinessFragment.logoDarkFromCamera = Boolean.FALSE;
                // The flags are set before this call so they are already in place when the
                // permission check and pick begin.
                this$03.checkStoragePermissionAndPick();
                return;
            default:
                AddBusinessFragment this$04 = this.fragment;
                AppCompatImageView logoImage4 = AddBusinessFragment.logoImage;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Default path, for index 3 or any other value: selects the logo and clears the
                // watermark camera flag before picking.
                AddBusinessFragment.logoSelectedFlag = Boolean.TRUE;
                AddBusinessFragment.logoDarkSelectedFlag = Boolean.FALSE;
                AddBusinessFragment.watermarkSelectedFlag = Boolean.FALSE;
                AddBusinessFragment.watermarkFromCamera = Boolean.FALSE;
                this$04.checkStoragePermissionAndPick();
                return;
        }
    }
}

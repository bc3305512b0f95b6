/*
 * Handles clicks on the image controls of UpdateBusinessActivity, with the behaviour chosen by the
 * int fixed at construction. Cases 0 and 6 to 9 clear one image only when its label reads the
 * matching remove text. The stored path becomes empty, the view is cleared, the add label, icon
 * and color return, and a static status becomes 0. Cases 1 to 5 mark the image being replaced
 * through the activity's Changed flags, reset one static IsTemp flag and choose square or free
 * crop. They then open the logo picker or ask for gallery permission. Any other value dismisses
 * the image-source dialog first.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.session.helpers.ViewExtensionsKt;
import com.obbelio.app.R;
import com.obbelio.app.activity.UpdateBusinessActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the image buttons of the business screen; {@code action} selects the button.
 */
public final class UpdateBusinessClickListener implements View.OnClickListener {
    public final int action;
    public final UpdateBusinessActivity activity;

    public UpdateBusinessClickListener(UpdateBusinessActivity updateBusinessActivity, int action) {
        this.action = action;
        this.activity = updateBusinessActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each case works by setting fields on the activity and calling into it; the flags, paths
        // and squareCrop stay on the activity after onClick returns. Fields read through the class
        // name, such as the IsTemp and Status ones, are static and so shared by every
        // UpdateBusinessActivity instance.
        switch (this.action) {
            case 0: {
                String str = UpdateBusinessActivity.politicalCategoryId;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                TextView addLogoText = updateBusinessActivity.addLogoText;
                Intrinsics.checkNotNull(addLogoText);
                // The label text acts as the state: any text other than the remove-logo string
                // makes this click do nothing.
                if (Intrinsics.areEqual(addLogoText.getText().toString(), updateBusinessActivity.getString(R.string.lbl_remove_busienss_logo))) {
                    updateBusinessActivity.logoPath = "";
                    AppCompatImageView logoImage = updateBusinessActivity.logoImage;
                    Intrinsics.checkNotNull(logoImage);
                    // Resource id 0 leaves the image view without a drawable.
                    logoImage.setImageResource(0);
                    AppCompatImageView addLogoIcon = updateBusinessActivity.addLogoIcon;
                    Intrinsics.checkNotNull(addLogoIcon);
                    ViewExtensionsKt.show(addLogoIcon);
                    TextView addLogoText2 = updateBusinessActivity.addLogoText;
                    Intrinsics.checkNotNull(addLogoText2);
                    // With the add label back, a later click no longer matches the remove string,
                    // so it does nothing until the label reads the remove text again.
                    addLogoText2.setText(updateBusinessActivity.getString(R.string.lbl_add_photo));
                    UpdateBusinessActivity.watermarkStatus = 0;
                    TextView addLogoText3 = updateBusinessActivity.addLogoText;
                    Intrinsics.checkNotNull(addLogoText3);
                    addLogoText3.setTextColor(updateBusinessActivity.getColor(R.color.business_add_link));
                }
                return;
            }
            // Business logo: free crop (squareCrop false), opened through showLogoPicker.
            // leftChanged, rightChanged and politicalWatermarkDarkChanged are not touched here.
            case 1: {
                String str = UpdateBusinessActivity.politicalCategoryId;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                // Only logoDarkChanged becomes true here. After a click on case 4 and then this
                // one, politicalWatermarkDarkChanged and logoDarkChanged are both true.
                Boolean no = Boolean.FALSE;
                updateBusinessActivity.politicalWatermarkChanged = no;
                updateBusinessActivity.politicalLogoDarkChanged = no;
                updateBusinessActivity.logoDarkChanged = Boolean.TRUE;
                updateBusinessActivity.watermarkChanged = no;
                updateBusinessActivity.watermarkDarkChanged = no;
                UpdateBusinessActivity.logoDarkIsTemp = no;
                updateBusinessActivity.squareCrop = false;
                // The picker is opened only after every flag and squareCrop above are set, so it
                // starts with this click's values in place.
                updateBusinessActivity.showLogoPicker();
                return;
            }
            // Party dark logo uses the same free crop and picker as case 1.
            // politicalLogoDarkChanged is the only flag set true and partyLogoDarkIsTemp is reset.
            // leftChanged, rightChanged and politicalWatermarkDarkChanged keep whatever value they
            // had.
            case 2: {
                String str = UpdateBusinessActivity.politicalCategoryId;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                Boolean no = Boolean.FALSE;
                updateBusinessActivity.politicalWatermarkChanged = no;
                updateBusinessActivity.politicalLogoDarkChanged = Boolean.TRUE;
                updateBusinessActivity.logoDarkChanged = no;
                updateBusinessActivity.watermarkChanged = no;
                updateBusinessActivity.watermarkDarkChanged = no;
                UpdateBusinessActivity.partyLogoDarkIsTemp = no;
                updateBusinessActivity.squareCrop = false;
                updateBusinessActivity.showLogoPicker();
                return;
            }
            // Dark watermark opens requestGalleryPermission, not showLogoPicker. It clears
            // leftImageIsTemp as well as watermarkDarkIsTemp, and does not touch
            // politicalWatermarkChanged.
            case 3: {
                String str = UpdateBusinessActivity.politicalCategoryId;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                Boolean no = Boolean.FALSE;
                updateBusinessActivity.leftChanged = no;
                updateBusinessActivity.watermarkChanged = no;
                updateBusinessActivity.watermarkDarkChanged = Boolean.TRUE;
                UpdateBusinessActivity.leftImageIsTemp = no;
                updateBusinessActivity.politicalLogoDarkChanged = no;
                updateBusinessActivity.logoDarkChanged = no;
                UpdateBusinessActivity.watermarkDarkIsTemp = no;
                // A free crop, as in cases 1 and 2; only cases 4 and 5 ask for a square one.
                updateBusinessActivity.squareCrop = false;
                updateBusinessActivity.requestGalleryPermission();
                return;
            }
            // Political dark watermark uses a square crop through requestGalleryPermission.
            // watermarkChanged, watermarkDarkChanged and politicalWatermarkChanged are left as
            // they were.
            case 4: {
                String str = UpdateBusinessActivity.politicalCategoryId;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                Boolean no = Boolean.FALSE;
                updateBusinessActivity.leftChanged = no;
                updateBusinessActivity.rightChanged = no;
                updateBusinessActivity.politicalWatermarkDarkChanged = Boolean.TRUE;
                UpdateBusinessActivity.politicalWatermarkDarkIsTemp = no;
                updateBusinessActivity.politicalLogoDarkChanged = no;
                updateBusinessActivity.logoDarkChanged = no;
                updateBusinessActivity.squareCrop = true;
                updateBusinessActivity.requestGalleryPermission();
                return;
            }
            // Right image uses the same square crop and gallery request as case 4. rightChanged is
            // the only flag set true, rightImageIsTemp is reset, and politicalWatermarkDarkChanged
            // is set back to false.
            case 5: {
                String str = UpdateBusinessActivity.politicalCategoryId;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                Boolean no = Boolean.FALSE;
                updateBusinessActivity.leftChanged = no;
                updateBusinessActivity.rightChanged = Boolean.TRUE;
                updateBusinessActivity.politicalWatermarkDarkChanged = no;
                UpdateBusinessActivity.rightImageIsTemp = no;
                updateBusinessActivity.politicalLogoDarkChanged = no;
                updateBusinessActivity.logoDarkChanged = no;
                updateBusinessActivity.squareCrop = true;
                updateBusinessActivity.requestGalleryPermission();
                return;
            }
            // Light watermark removal is gated on its remove label in the same way as case 0, and
            // it sets logoStatus to 0.
            case 6: {
                String str = UpdateBusinessActivity.politicalCategoryId;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                TextView addWatermarkText = updateBusinessActivity.addWatermarkText;
                Intrinsics.checkNotNull(addWatermarkText);
                // The same remove-watermark string is checked again in case 8, against a different
                // label.
                if (Intrinsics.areEqual(addWatermarkText.getText().toString(), updateBusinessActivity.getString(R.string.lbl_remove_watermark_light))) {
                    updateBusinessActivity.watermarkPath = "";
                    AppCompatImageView watermarkImage = updateBusinessActivity.watermarkImage;
                    Intrinsics.checkNotNull(watermarkImage);
                    watermarkImage.setImageResource(0);
                    AppCompatImageView addWatermarkIcon = updateBusinessActivity.addWatermarkIcon;
                    Intrinsics.checkNotNull(addWatermarkIcon);
                    ViewExtensionsKt.show(addWatermarkIcon);
                    UpdateBusinessActivity.logoStatus = 0;
                    TextView addWatermarkText2 = updateBusinessActivity.addWatermarkText;
                    Intrinsics.checkNotNull(addWatermarkText2);
                    addWatermarkText2.setText(updateBusinessActivity.getString(R.string.lbl_add_watermark_light));
                    TextView addWatermarkText3 = updateBusinessActivity.addWatermarkText;
                    Intrinsics.checkNotNull(addWatermarkText3);
                    addWatermarkText3.setTextColor(updateBusinessActivity.getColor(R.color.business_add_link));
                }
                return;
            }
            // Party logo removal clears partyLogoPath and the political logo view, then sets
            // politicalLogoStatus to 0.
            case 7: {
                String str = UpdateBusinessActivity.politicalCategoryId;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                TextView addPartyLogoText = updateBusinessActivity.addPartyLogoText;
                Intrinsics.checkNotNull(addPartyLogoText);
                // Any other label text leaves the party logo untouched.
                if (Intrinsics.areEqual(addPartyLogoText.getText().toString(), updateBusinessActivity.getString(R.string.lbl_remove_party_logo_light))) {
                    updateBusinessActivity.partyLogoPath = "";
                    AppCompatImageView partyLogoImage = updateBusinessActivity.politicalLogoImage;
                    Intrinsics.checkNotNull(partyLogoImage);
                    partyLogoImage.setImageResource(0);
                    AppCompatImageView addPartyLogoIcon = updateBusinessActivity.addPartyLogoIcon;
                    Intrinsics.checkNotNull(addPartyLogoIcon);
                    ViewExtensionsKt.show(addPartyLogoIcon);
                    TextView addPartyLogoText2 = updateBusinessActivity.addPartyLogoText;
                    Intrinsics.checkNotNull(addPartyLogoText2);
                    addPartyLogoText2.setText(updateBusinessActivity.getString(R.string.add_party_or_business_logo_light));
                    UpdateBusinessActivity.politicalLogoStatus = 0;
                    TextView addPartyLogoText3 = updateBusinessActivity.addPartyLogoText;
                    Intrinsics.checkNotNull(addPartyLogoText3);
                    addPartyLogoText3.setTextColor(updateBusinessActivity.getColor(R.color.business_add_link));
                }
                return;
            }
            // Second watermark removal clears politicalWatermarkPath and sets
            // politicalWatermarkStatus to 0. Here the label changes before the add icon is shown,
            // which only affects order, not the final state.
            case 8: {
                String str = UpdateBusinessActivity.politicalCategoryId;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                TextView addSecondWatermarkText = updateBusinessActivity.addSecondWatermarkText;
                Intrinsics.checkNotNull(addSecondWatermarkText);
                // Only when this label reads the remove string is the second watermark cleared.
                if (Intrinsics.areEqual(addSecondWatermarkText.getText().toString(), updateBusinessActivity.getString(R.string.lbl_remove_watermark_light))) {
                    updateBusinessActivity.politicalWatermarkPath = "";
                    AppCompatImageView secondWatermarkImage = updateBusinessActivity.politicalWatermarkImage;
                    Intrinsics.checkNotNull(secondWatermarkImage);
                    secondWatermarkImage.setImageResource(0);
                    TextView addSecondWatermarkText2 = updateBusinessActivity.addSecondWatermarkText;
                    Intrinsics.checkNotNull(addSecondWatermarkText2);
                    addSecondWatermarkText2.setText(updateBusinessActivity.getString(R.string.lbl_add_watermark_light));
                    UpdateBusinessActivity.politicalWatermarkStatus = 0;
                    AppCompatImageView addSecondWatermarkIcon = updateBusinessActivity.addSecondWatermarkIcon;
                    Intrinsics.checkNotNull(addSecondWatermarkIcon);
                    ViewExtensionsKt.show(addSecondWatermarkIcon);
                    TextView addSecondWatermarkText3 = updateBusinessActivity.addSecondWatermarkText;
                    Intrinsics.checkNotNull(addSecondWatermarkText3);
                    addSecondWatermarkText3.setTextColor(updateBusinessActivity.getColor(R.color.business_add_link));
                }
                return;
            }
            // Left image removal is gated on the remove-left-image label; it clears leftImagePath
            // and sets politicalLeftStatus to 0.
            case 9: {
                String str = UpdateBusinessActivity.politicalCategoryId;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                TextView addLeftImageText = updateBusinessActivity.addLeftImageText;
                Intrinsics.checkNotNull(addLeftImageText);
                // Any other label text leaves the left image untouched.
                if (Intrinsics.areEqual(addLeftImageText.getText().toString(), updateBusinessActivity.getString(R.string.lbl_remove_left_image))) {
                    updateBusinessActivity.leftImagePath = "";
                    AppCompatImageView leftImage = updateBusinessActivity.leftImage;
                    Intrinsics.checkNotNull(leftImage);
                    leftImage.setImageResource(0);
                    TextView addLeftImageText2 = updateBusinessActivity.addLeftImageText;
                    Intrinsics.checkNotNull(addLeftImageText2);
                    addLeftImageText2.setText(updateBusinessActivity.getString(R.string.add_left_side_image));
                    UpdateBusinessActivity.politicalLeftStatus = 0;
                    AppCompatImageView addLeftImageIcon = updateBusinessActivity.addLeftImageIcon;
                    Intrinsics.checkNotNull(addLeftImageIcon);
                    ViewExtensionsKt.show(addLeftImageIcon);
                    TextView addLeftImageText3 = updateBusinessActivity.addLeftImageText;
                    Intrinsics.checkNotNull(addLeftImageText3);
                    addLeftImageText3.setTextColor(updateBusinessActivity.getColor(R.color.business_add_link));
                }
                return;
            }
            // Reached by 10 and every other value. checkNotNull throws if the static dialog is
            // null, before permission is requested.
            default: {
                String str = UpdateBusinessActivity.politicalCategoryId;
                UpdateBusinessActivity updateBusinessActivity = this.activity;
                Dialog imageSourceDialog = UpdateBusinessActivity.imageSourceDialog;
                Intrinsics.checkNotNull(imageSourceDialog);
                imageSourceDialog.dismiss();
                // No Changed flag or squareCrop is set here, so this request runs with the values
                // left by the last click on cases 1 to 5.
                updateBusinessActivity.requestGalleryPermission();
                return;
            }
        }
    }
}

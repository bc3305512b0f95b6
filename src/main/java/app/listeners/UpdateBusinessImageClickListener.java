/*
 * Click handler that puts a chosen image into one of the UpdateBusinessActivity image views, then
 * dismisses the activity's shared background-remove dialog. The activity's entryType picks one of
 * two chains of changed flags: 0 uses the watermark and logo chain, while null or any other value
 * uses the political chain. The first flag found true selects the view that receives imageUri, and
 * the matching static IsTemp flag on UpdateBusinessActivity is set to false. When no flag is true,
 * the chain's last view is used. Both switch branches run the same steps, so the action value does
 * not change the result.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.UpdateBusinessActivity;

import java.util.Objects;

public final class UpdateBusinessImageClickListener implements View.OnClickListener {

    /**
     * Set at construction; it only separates case 0 from the default branch.
     */
    public final int action;
    public final UpdateBusinessActivity activity;
    /**
     * Image to show, passed unchanged to setImageURI of whichever view is chosen.
     */
    public final Uri imageUri;

    public UpdateBusinessImageClickListener(UpdateBusinessActivity activity, Uri imageUri, int action) {
        super();
        this.action = action;
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    public final void onClick(View view) {
        // Holds whichever view a branch chose, so the null check and setImageURI act on the same
        // reference.
        AppCompatImageView imageView;
        // The switch lists default before case 0; Java still matches 0 to case 0 and every other
        // value to default.
        switch (action) {
            default: {

                UpdateBusinessActivity current = this.activity;
                Uri uri = this.imageUri;

                Integer entryType = current.entryType;
                // entryType is boxed; a null value is never unboxed and falls to the political
                // chain, the same as 1 or any other value.
                if (entryType != null && entryType.intValue() == 0) {
                    Boolean changed = current.watermarkChanged;
                    // Flags are read in order only until one is true, so a null flag throws only
                    // when every earlier flag was false.
                    Objects.requireNonNull(changed);

                    if (changed.booleanValue()) {
                        imageView = current.watermarkImage;
                        Objects.requireNonNull(imageView);

                        // Example: with watermarkChanged true, this view gets the image and
                        // watermarkIsTemp is cleared; watermarkDarkChanged and logoDarkChanged are
                        // never read.
                        imageView.setImageURI(uri);
                        // The IsTemp flags are static, so every UpdateBusinessActivity instance
                        // sees the change.
                        UpdateBusinessActivity.watermarkIsTemp = Boolean.FALSE;
                    } else {
                        changed = current.watermarkDarkChanged;
                        Objects.requireNonNull(changed);

                        if (changed.booleanValue()) {
                            imageView = current.watermarkDarkImage;
                            Objects.requireNonNull(imageView);

                            imageView.setImageURI(uri);
                            // Example: watermarkChanged false and watermarkDarkChanged true picks
                            // the dark watermark view, leaving the light one and both logo flags
                            // untouched.
                            UpdateBusinessActivity.watermarkDarkIsTemp = Boolean.FALSE;
                        } else {
                            changed = current.logoDarkChanged;
                            Objects.requireNonNull(changed);

                            if (changed.booleanValue()) {
                                imageView = current.logoDarkImage;
                                Objects.requireNonNull(imageView);

                                imageView.setImageURI(uri);
                                UpdateBusinessActivity.logoDarkIsTemp = Boolean.FALSE;
                            } else {
                                // Fallback when none of the three flags is true: the plain logo
                                // view receives the image.
                                imageView = current.logoImage;
                                Objects.requireNonNull(imageView);

                                imageView.setImageURI(uri);
                                UpdateBusinessActivity.logoIsTemp = Boolean.FALSE;
                            }
                        }
                    }
                } else {
                    // The political chain is checked in this order: watermark, dark watermark,
                    // dark party logo, left image, right image, then the party logo as fallback.
                    Boolean changed = current.politicalWatermarkChanged;
                    Objects.requireNonNull(changed);

                    if (changed.booleanValue()) {
                        imageView = current.politicalWatermarkImage;
                        Objects.requireNonNull(imageView);

                        imageView.setImageURI(uri);
                        UpdateBusinessActivity.politicalWatermarkIsTemp = Boolean.FALSE;
                    } else {
                        changed = current.politicalWatermarkDarkChanged;
                        Objects.requireNonNull(changed);

                        if (changed.booleanValue()) {
                            imageView = current.politicalWatermarkDarkImage;
                            Objects.requireNonNull(imageView);

                            imageView.setImageURI(uri);
                            UpdateBusinessActivity.politicalWatermarkDarkIsTemp = Boolean.FALSE;
                        } else {
                            changed = current.politicalLogoDarkChanged;
                            Objects.requireNonNull(changed);

                            if (changed.booleanValue()) {
                                imageView = current.politicalLogoDarkImage;
                                Objects.requireNonNull(imageView);

                                imageView.setImageURI(uri);
                                // The dark political logo view is paired with the static
                                // partyLogoDarkIsTemp flag.
                                UpdateBusinessActivity.partyLogoDarkIsTemp = Boolean.FALSE;
                            } else {
                                changed = current.leftChanged;
                                Objects.requireNonNull(changed);

                                if (changed.booleanValue()) {
                                    imageView = current.leftImage;
                                    Objects.requireNonNull(imageView);

                                    imageView.setImageURI(uri);
                                    // Example: the first three political flags false and
                                    // leftChanged true put the image in leftImage; rightChanged is
                                    // never read.
                                    UpdateBusinessActivity.leftImageIsTemp = Boolean.FALSE;
                                } else {
                                    changed = current.rightChanged;
                                    Objects.requireNonNull(changed);

                                    if (changed.booleanValue()) {
                                        imageView = current.rightImage;
                                        Objects.requireNonNull(imageView);

                                        imageView.setImageURI(uri);
                                        UpdateBusinessActivity.rightImageIsTemp = Boolean.FALSE;
                                    } else {
                                        // Reached only when all five political flags are false.
                                        imageView = current.politicalLogoImage;
                                        Objects.requireNonNull(imageView);

                                        imageView.setImageURI(uri);
                                        UpdateBusinessActivity.partyLogoIsTemp = Boolean.FALSE;
                                    }
                                }
                            }
                        }
                    }
                }

                android.app.Dialog dialog = UpdateBusinessActivity.backgroundRemoveDialog;
                // The dialog is a static field of the activity; if it is null this throws after
                // the image has already been set and its flag cleared.
                Objects.requireNonNull(dialog);

                // Closing comes last, after exactly one view and one IsTemp flag have changed.
                dialog.dismiss();
                // Returns so control does not fall through into case 0, which would run the same
                // update a second time.
                return;
            } case 0: {

                // Same steps as the default branch: entryType 0 walks the watermark and logo
                // chain, and anything else walks the political chain.
                UpdateBusinessActivity current = this.activity;
                Uri uri = this.imageUri;

                Integer entryType = current.entryType;
                // Example: entryType 0 with watermarkChanged, watermarkDarkChanged and
                // logoDarkChanged all false ends at logoImage and clears logoIsTemp.
                if (entryType != null && entryType.intValue() == 0) {
                    Boolean changed = current.watermarkChanged;
                    Objects.requireNonNull(changed);

                    if (changed.booleanValue()) {
                        imageView = current.watermarkImage;
                        Objects.requireNonNull(imageView);

                        imageView.setImageURI(uri);
                        // Only the updated view's IsTemp flag is cleared; the other static flags
                        // keep their values.
                        UpdateBusinessActivity.watermarkIsTemp = Boolean.FALSE;
                    } else {
                        changed = current.watermarkDarkChanged;
                        Objects.requireNonNull(changed);

                        if (changed.booleanValue()) {
                            imageView = current.watermarkDarkImage;
                            Objects.requireNonNull(imageView);

                            imageView.setImageURI(uri);
                            UpdateBusinessActivity.watermarkDarkIsTemp = Boolean.FALSE;
                        } else {
                            changed = current.logoDarkChanged;
                            Objects.requireNonNull(changed);

                            if (changed.booleanValue()) {
                                imageView = current.logoDarkImage;
                                Objects.requireNonNull(imageView);

                                imageView.setImageURI(uri);
                                UpdateBusinessActivity.logoDarkIsTemp = Boolean.FALSE;
                            } else {
                                imageView = current.logoImage;
                                Objects.requireNonNull(imageView);

                                imageView.setImageURI(uri);
                                UpdateBusinessActivity.logoIsTemp = Boolean.FALSE;
                            }
                        }
                    }
                } else {
                    // Example: entryType null or 2 starts here; politicalWatermarkChanged true
                    // sets politicalWatermarkImage and clears politicalWatermarkIsTemp.
                    Boolean changed = current.politicalWatermarkChanged;
                    Objects.requireNonNull(changed);

                    if (changed.booleanValue()) {
                        imageView = current.politicalWatermarkImage;
                        Objects.requireNonNull(imageView);

                        imageView.setImageURI(uri);
                        UpdateBusinessActivity.politicalWatermarkIsTemp = Boolean.FALSE;
                    } else {
                        changed = current.politicalWatermarkDarkChanged;
                        // As in the light chain, a null flag here throws only when the flag before
                        // it was false.
                        Objects.requireNonNull(changed);

                        if (changed.booleanValue()) {
                            imageView = current.politicalWatermarkDarkImage;
                            Objects.requireNonNull(imageView);

                            imageView.setImageURI(uri);
                            UpdateBusinessActivity.politicalWatermarkDarkIsTemp = Boolean.FALSE;
                        } else {
                            changed = current.politicalLogoDarkChanged;
                            Objects.requireNonNull(changed);

                            if (changed.booleanValue()) {
                                imageView = current.politicalLogoDarkImage;
                                Objects.requireNonNull(imageView);

                                imageView.setImageURI(uri);
                                // The dark political logo view is paired with the static
                                // partyLogoDarkIsTemp flag here as well.
                                UpdateBusinessActivity.partyLogoDarkIsTemp = Boolean.FALSE;
                            } else {
                                changed = current.leftChanged;
                                Objects.requireNonNull(changed);

                                if (changed.booleanValue()) {
                                    imageView = current.leftImage;
                                    Objects.requireNonNull(imageView);

                                    imageView.setImageURI(uri);
                                    UpdateBusinessActivity.leftImageIsTemp = Boolean.FALSE;
                                } else {
                                    changed = current.rightChanged;
                                    Objects.requireNonNull(changed);

                                    if (changed.booleanValue()) {
                                        imageView = current.rightImage;
                                        Objects.requireNonNull(imageView);

                                        imageView.setImageURI(uri);
                                        // Example: the first four political flags false and
                                        // rightChanged true put the image in rightImage and clear
                                        // rightImageIsTemp.
                                        UpdateBusinessActivity.rightImageIsTemp = Boolean.FALSE;
                                    } else {
                                        imageView = current.politicalLogoImage;
                                        Objects.requireNonNull(imageView);

                                        imageView.setImageURI(uri);
                                        UpdateBusinessActivity.partyLogoIsTemp = Boolean.FALSE;
                                    }
                                }
                            }
                        }
                    }
                }

                android.app.Dialog dialog = UpdateBusinessActivity.backgroundRemoveDialog;
                Objects.requireNonNull(dialog);

                // Last branch of the switch, so no return is needed; the method ends after the
                // dismiss.
                dialog.dismiss();
            }
        }
    }
}

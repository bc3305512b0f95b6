/*
 * Puts a picked image uri into one image slot of PoliticalBusinessFragment and closes that
 * fragment's background-removal dialog. Everything it reads or writes is static on
 * PoliticalBusinessFragment: the Boolean selection flags, the image views, the IsFile flags and
 * the dialog, and each one that is reached must be set before a click or checkNotNull throws. The
 * first true flag in the chain decides the slot, and only that slot's IsFile flag is set to false.
 */
package app.business;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that puts the picked image into the slot chosen by the PoliticalBusinessFragment flags. Mode
 * 0 and every other mode run the same steps.
 */
public final class BackgroundImageClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The uri to show; it is stored as given and checked for null only when the click arrives.
     */
    public final Uri bitmap;

    /**
     * The uri comes first and the mode second, the reverse of the field order.
     */
    public BackgroundImageClickListener(Uri uri, int i10) {
        this.mode = i10;
        this.bitmap = uri;
    }

    // Both modes put the picked image into the slot that is currently selected.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Uri bitmap2 = this.bitmap;
                // A null uri throws here, before any flag is read, so no slot changes.
                Intrinsics.checkNotNullParameter(bitmap2, "$bitmap");
                // Flags are read lazily: once one is true the later ones are never read, so they
                // may be null without failing, while a null flag reached before any true one
                // throws.
                Boolean logoSelected = PoliticalBusinessFragment.logoSelected;
                Intrinsics.checkNotNull(logoSelected);
                AppCompatImageView imageView;
                // Example: logoSelected false, logoDarkSelected false and watermarkSelected true
                // sets logoDarkIsFile to false and shows the uri in logoDarkImage.
                if (logoSelected) {
                    // Only the chosen slot's IsFile flag changes; the other five keep their
                    // values.
                    PoliticalBusinessFragment.watermarkIsFile = Boolean.FALSE;
                    imageView = PoliticalBusinessFragment.watermarkImage;
                } else {
                    Boolean logoDarkSelected = PoliticalBusinessFragment.logoDarkSelected;
                    Intrinsics.checkNotNull(logoDarkSelected);
                    if (logoDarkSelected) {
                        PoliticalBusinessFragment.watermarkDarkIsFile = Boolean.FALSE;
                        imageView = PoliticalBusinessFragment.watermarkDarkImage;
                    } else {
                        Boolean watermarkSelected = PoliticalBusinessFragment.watermarkSelected;
                        Intrinsics.checkNotNull(watermarkSelected);
                        if (watermarkSelected) {
                            PoliticalBusinessFragment.logoDarkIsFile = Boolean.FALSE;
                            imageView = PoliticalBusinessFragment.logoDarkImage;
                        } else {
                            Boolean watermarkDarkSelected = PoliticalBusinessFragment.watermarkDarkSelected;
                            Intrinsics.checkNotNull(watermarkDarkSelected);
                            if (watermarkDarkSelected) {
                                PoliticalBusinessFragment.leftRightIsFile = Boolean.FALSE;
                                imageView = PoliticalBusinessFragment.leftImage;
                            } else {
                                Boolean leftImageSelected = PoliticalBusinessFragment.leftImageSelected;
                                Intrinsics.checkNotNull(leftImageSelected);
                                if (leftImageSelected) {
                                    PoliticalBusinessFragment.rightImageIsFile = Boolean.FALSE;
                                    imageView = PoliticalBusinessFragment.rightImage;
                                } else {
                                    // Reached when all five flags are false, so the logo slot is
                                    // the fallback.
                                    PoliticalBusinessFragment.logoIsFile = Boolean.FALSE;
                                    imageView = PoliticalBusinessFragment.logoImage;
                                }
                            }
                        }
                    }
                }
                // The flag was already set to false before this check, so a missing view throws
                // with that change left in place.
                Intrinsics.checkNotNull(imageView);
                // setImageURI reads and decodes the uri on the UI thread, so a large image delays
                // this click.
                imageView.setImageURI(bitmap2);
                android.app.Dialog backgroundRemoveDialog = PoliticalBusinessFragment.backgroundRemoveDialog;
                Intrinsics.checkNotNull(backgroundRemoveDialog);
                // The dialog is closed only after the image is set, so a missing view throws with
                // the dialog still open.
                backgroundRemoveDialog.dismiss();
                return;
            }
            default: {
                // Same chain as case 0, step for step: the same flag order, the same slot for each
                // flag and the same logo fallback.
                Uri bitmap2 = this.bitmap;
                Intrinsics.checkNotNullParameter(bitmap2, "$bitmap");
                Boolean logoSelected = PoliticalBusinessFragment.logoSelected;
                Intrinsics.checkNotNull(logoSelected);
                AppCompatImageView imageView;
                if (logoSelected) {
                    PoliticalBusinessFragment.watermarkIsFile = Boolean.FALSE;
                    imageView = PoliticalBusinessFragment.watermarkImage;
                } else {
                    Boolean logoDarkSelected = PoliticalBusinessFragment.logoDarkSelected;
                    Intrinsics.checkNotNull(logoDarkSelected);
                    if (logoDarkSelected) {
                        PoliticalBusinessFragment.watermarkDarkIsFile = Boolean.FALSE;
                        imageView = PoliticalBusinessFragment.watermarkDarkImage;
                    } else {
                        Boolean watermarkSelected = PoliticalBusinessFragment.watermarkSelected;
                        Intrinsics.checkNotNull(watermarkSelected);
                        if (watermarkSelected) {
                            PoliticalBusinessFragment.logoDarkIsFile = Boolean.FALSE;
                            imageView = PoliticalBusinessFragment.logoDarkImage;
                        } else {
                            Boolean watermarkDarkSelected = PoliticalBusinessFragment.watermarkDarkSelected;
                            Intrinsics.checkNotNull(watermarkDarkSelected);
                            if (watermarkDarkSelected) {
                                PoliticalBusinessFragment.leftRightIsFile = Boolean.FALSE;
                                imageView = PoliticalBusinessFragment.leftImage;
                            } else {
                                Boolean leftImageSelected = PoliticalBusinessFragment.leftImageSelected;
                                Intrinsics.checkNotNull(leftImageSelected);
                                if (leftImageSelected) {
                                    PoliticalBusinessFragment.rightImageIsFile = Boolean.FALSE;
                                    imageView = PoliticalBusinessFragment.rightImage;
                                } else {
                                    PoliticalBusinessFragment.logoIsFile = Boolean.FALSE;
                                    imageView = PoliticalBusinessFragment.logoImage;
                                }
                            }
                        }
                    }
                }
                // As in case 0, the IsFile flag has already changed when this check runs.
                Intrinsics.checkNotNull(imageView);
                imageView.setImageURI(bitmap2);
                android.app.Dialog backgroundRemoveDialog = PoliticalBusinessFragment.backgroundRemoveDialog;
                Intrinsics.checkNotNull(backgroundRemoveDialog);
                backgroundRemoveDialog.dismiss();
                return;
            }
        }
    }
}

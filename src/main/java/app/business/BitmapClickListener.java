/*
 * Shows a picked image uri in one preview of AddBusinessFragment, closes the fragment's preview
 * dialog and sets that preview's FromCamera flag to false. Every piece of state it reads or writes
 * is a static field of AddBusinessFragment: three selection flags, four previews, four FromCamera
 * flags and the shared dialog. The mode chosen at construction selects a switch branch, but case 0
 * and default run identical steps.
 */
package app.business;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapClickListener implements View.OnClickListener {
    /**
     * Only 0 selects case 0; any other int, negative included, runs default.
     */
    public final int mode;
    public final Uri bitmap;

    /**
     * Arguments arrive as uri then mode, the reverse of the field order.
     */
    public BitmapClickListener(Uri uri, int i) {
        this.mode = i;
        this.bitmap = uri;
    }

    // Both modes show the picked image in the preview that is currently being edited.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Uri bitmap2 = this.bitmap;
                // A null uri throws here, before any preview or flag is touched.
                Intrinsics.checkNotNullParameter(bitmap2, "$bitmap");
                // The flags are tested in a fixed order: watermark, then watermarkDark, then logoDark.
                // The first one set to true wins. If none is set, the logo gets the image. Each
                // flag that is read must be non-null, or checkNotNull throws a
                // NullPointerException.
                Boolean watermarkSelected = AddBusinessFragment.logoSelectedFlag;
                // Example: logoSelectedFlag false and logoDarkSelectedFlag true puts the uri in
                // watermarkDarkPreview and resets watermarkDarkFromCamera; watermarkSelectedFlag
                // is never read, so it may be null without failing.
                Intrinsics.checkNotNull(watermarkSelected);
                if (watermarkSelected) {
                    AppCompatImageView watermarkPreview = AddBusinessFragment.watermarkPreview;
                    // If this preview is null the throw comes before the dialog is dismissed or
                    // the flag is reset, so nothing changes.
                    Intrinsics.checkNotNull(watermarkPreview);
                    watermarkPreview.setImageURI(bitmap2);
                    android.app.Dialog previewDialog = AddBusinessFragment.previewDialog;
                    Intrinsics.checkNotNull(previewDialog);
                    // The dialog is closed before the flag is reset, so a null dialog throws with
                    // the image already shown and the flag unchanged.
                    previewDialog.dismiss();
                    // Setting this to false marks the slot as holding a picked uri, not a cropped file.
                    // Each branch resets only the flag of the preview it just filled.
                    AddBusinessFragment.watermarkFromCamera = Boolean.FALSE;
                } else {
                    // Read only when logoSelectedFlag is false.
                    Boolean watermarkDarkSelected = AddBusinessFragment.logoDarkSelectedFlag;
                    Intrinsics.checkNotNull(watermarkDarkSelected);
                    if (watermarkDarkSelected) {
                        AppCompatImageView watermarkDarkPreview = AddBusinessFragment.watermarkDarkPreview;
                        Intrinsics.checkNotNull(watermarkDarkPreview);
                        watermarkDarkPreview.setImageURI(bitmap2);
                        android.app.Dialog previewDialog = AddBusinessFragment.previewDialog;
                        Intrinsics.checkNotNull(previewDialog);
                        previewDialog.dismiss();
                        AddBusinessFragment.watermarkDarkFromCamera = Boolean.FALSE;
                    } else {
                        Boolean logoSelected = AddBusinessFragment.watermarkSelectedFlag;
                        Intrinsics.checkNotNull(logoSelected);
                        // Third in the order: reached when logoSelectedFlag and
                        // logoDarkSelectedFlag are both false and this flag is true.
                        if (logoSelected) {
                            AppCompatImageView logoPreview = AddBusinessFragment.logoDarkPreview;
                            Intrinsics.checkNotNull(logoPreview);
                            logoPreview.setImageURI(bitmap2);
                            android.app.Dialog previewDialog = AddBusinessFragment.previewDialog;
                            Intrinsics.checkNotNull(previewDialog);
                            previewDialog.dismiss();
                            AddBusinessFragment.logoDarkFromCamera = Boolean.FALSE;
                        } else {
                            // The logo is the fallback slot when none of the three flags above is
                            // true.
                            AppCompatImageView logoDarkPreview = AddBusinessFragment.logoPreview;
                            Intrinsics.checkNotNull(logoDarkPreview);
                            // setImageURI decodes the uri on the UI thread, so a large image
                            // delays the click.
                            logoDarkPreview.setImageURI(bitmap2);
                            android.app.Dialog previewDialog = AddBusinessFragment.previewDialog;
                            Intrinsics.checkNotNull(previewDialog);
                            previewDialog.dismiss();
                            AddBusinessFragment.logoFromCamera = Boolean.FALSE;
                        }
                    }
                }
                // Each path that gets here has filled one preview, closed the dialog and reset one
                // flag.
                return;
            }
            default: {
                Uri bitmap2 = this.bitmap;
                // As in case 0, a null uri throws before anything changes.
                Intrinsics.checkNotNullParameter(bitmap2, "$bitmap");
                // Same steps as mode 0: the same flag order, the same fallback to the logo, and
                // each step resets only its own IsFile flag.
                Boolean watermarkSelected = AddBusinessFragment.logoSelectedFlag;
                // The same lazy reading holds: later flags are read only while earlier ones are
                // false.
                Intrinsics.checkNotNull(watermarkSelected);
                if (watermarkSelected) {
                    AppCompatImageView watermarkPreview = AddBusinessFragment.watermarkPreview;
                    Intrinsics.checkNotNull(watermarkPreview);
                    watermarkPreview.setImageURI(bitmap2);
                    android.app.Dialog previewDialog = AddBusinessFragment.previewDialog;
                    Intrinsics.checkNotNull(previewDialog);
                    // Dismiss comes before the flag reset, in the same order as case 0.
                    previewDialog.dismiss();
                    AddBusinessFragment.watermarkFromCamera = Boolean.FALSE;
                } else {
                    Boolean watermarkDarkSelected = AddBusinessFragment.logoDarkSelectedFlag;
                    Intrinsics.checkNotNull(watermarkDarkSelected);
                    if (watermarkDarkSelected) {
                        AppCompatImageView watermarkDarkPreview = AddBusinessFragment.watermarkDarkPreview;
                        Intrinsics.checkNotNull(watermarkDarkPreview);
                        watermarkDarkPreview.setImageURI(bitmap2);
                        android.app.Dialog previewDialog = AddBusinessFragment.previewDialog;
                        Intrinsics.checkNotNull(previewDialog);
                        previewDialog.dismiss();
                        AddBusinessFragment.watermarkDarkFromCamera = Boolean.FALSE;
                    } else {
                        Boolean logoSelected = AddBusinessFragment.watermarkSelectedFlag;
                        Intrinsics.checkNotNull(logoSelected);
                        if (logoSelected) {
                            AppCompatImageView logoPreview = AddBusinessFragment.logoDarkPreview;
                            Intrinsics.checkNotNull(logoPreview);
                            logoPreview.setImageURI(bitmap2);
                            android.app.Dialog previewDialog = AddBusinessFragment.previewDialog;
                            Intrinsics.checkNotNull(previewDialog);
                            previewDialog.dismiss();
                            AddBusinessFragment.logoDarkFromCamera = Boolean.FALSE;
                        } else {
                            AppCompatImageView logoDarkPreview = AddBusinessFragment.logoPreview;
                            Intrinsics.checkNotNull(logoDarkPreview);
                            logoDarkPreview.setImageURI(bitmap2);
                            android.app.Dialog previewDialog = AddBusinessFragment.previewDialog;
                            Intrinsics.checkNotNull(previewDialog);
                            previewDialog.dismiss();
                            AddBusinessFragment.logoFromCamera = Boolean.FALSE;
                        }
                    }
                }
                // Like case 0, one preview is filled and one FromCamera flag is reset.
                return;
            }
        }
    }
}

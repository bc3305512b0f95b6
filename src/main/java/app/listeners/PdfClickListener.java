/*
 * Click listener for PDFActvity whose mode picks the action. Mode 0 opens the Places autocomplete
 * overlay, and any other value acts like the back button.
 */
package app.listeners;

import android.view.View;

import com.obbelio.app.activity.PDFActvity;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PdfClickListener implements View.OnClickListener {
    public final int mode;
    public final PDFActvity activity;

    public PdfClickListener(PDFActvity actvity, int mode) {
        this.mode = mode;
        this.activity = actvity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PDFActvity pdfActivity = this.activity;
                Intrinsics.checkNotNullParameter(pdfActivity, "this$0");
                // Only the address, coordinates and name are requested, so other fields of the
                // returned Place are not filled.
                List asList = Arrays.asList(new Place.Field[]{Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME});
                Intrinsics.checkNotNullExpressionValue(asList, "asList(...)");
                // The chosen place comes back to the activity's onActivityResult under request
                // code 100.
                pdfActivity.startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, asList).build(pdfActivity), 100);
                return;
            default:
                PDFActvity pdfActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(pdfActivity2, "this$0");
                // Every mode except 0 ends here, not only mode 1.
                pdfActivity2.onBackPressed();
                return;
        }
    }
}

/*
 * Spinner selection listener that copies the chosen entry from its list into SetYourCardActivity's
 * profilePhotoPath, which the save click handler checks and sends.
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.obbelio.app.eprofile.SetYourCardActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SetYourCardSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SetYourCardActivity activity;
    public final ArrayList<String> items;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // When nothing is selected, profilePhotoPath stays unchanged.
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
        // The position indexes the list given at construction; that list must match the adapter's
        // list, or get throws IndexOutOfBoundsException.
        this.activity.profilePhotoPath = this.items.get(i);
    }

    public SetYourCardSpinnerListener(SetYourCardActivity setYourCardActivity, ArrayList<String> list) {
        this.activity = setYourCardActivity;
        this.items = list;
    }
}

/*
 * Keeps SetProfileActivity.pendingBusinessName in step with the spinner. On each selection it
 * stores the string at the selected position of the list it was built with, and it does nothing
 * when the selection is cleared.
 */
package app.eprofile.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.obbelio.app.eprofile.SetProfileActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SetProfileSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SetProfileActivity activity;
    /**
     * Must be the same list, in the same order, that backs the spinner's adapter, because
     * positions index into it directly.
     */
    public final ArrayList list;

    public SetProfileSpinnerListener(SetProfileActivity setProfileActivity, ArrayList arrayList) {
        this.activity = setProfileActivity;
        this.list = arrayList;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");

        // The position indexes list directly, so an index outside the list throws; for names [A,
        // B], position 1 stores B.
        this.activity.pendingBusinessName = (String) this.list.get(i);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");
    }
}

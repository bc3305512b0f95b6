/*
 * Fills SetProfileActivity's business spinner from a BusinessItemResponse. It collects every
 * business name in response order and remembers the index whose name equals pendingBusinessName.
 * It then installs a StringSpinnerAdapter over the names, selects the remembered index and
 * attaches a SetProfileSpinnerListener on the same list. When the data is empty or the spinner is
 * null, all of this is skipped; either way the method ends by calling
 * setCustomDialogVisible(false).
 */
package app.eprofile.handlers;

import androidx.appcompat.widget.AppCompatSpinner;

import app.adapter.StringSpinnerAdapter;

import com.obbelio.app.eprofile.SetProfileActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.BusinessItemResponse;

public final class SetProfileDataCallback extends Lambda implements Function1 {
    public final SetProfileActivity activity;

    public SetProfileDataCallback(SetProfileActivity setProfileActivity) {
        super(1);
        this.activity = setProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        BusinessItemResponse businessItemResponse = (BusinessItemResponse) obj;
        Intrinsics.checkNotNullParameter(businessItemResponse, "it");
        // Both guards affect only the spinner setup, so an empty list still reaches the dialog
        // call at the end.
        if (!businessItemResponse.getData().isEmpty() && this.activity.businessSpinner != null) {
            ArrayList arrayList = new ArrayList();
            int size = businessItemResponse.getData().size();
            for (int i = 0; i < size; i++) {
                // areEqual compares null-safely. With duplicate names the last match wins: names
                // [A, B, A] with pending A leave selectedPosition at 2.
                if (Intrinsics.areEqual(this.activity.pendingBusinessName, businessItemResponse.getData().get(i).getBusi_name())) {
                    this.activity.selectedPosition = Integer.valueOf(i);
                }
                String name = businessItemResponse.getData().get(i).getBusi_name();
                // A null business name throws here, so the rest of this method, including
                // setCustomDialogVisible(false), does not run.
                Intrinsics.checkNotNull(name);
                arrayList.add(name);
            }
            StringSpinnerAdapter stringSpinnerAdapter = new StringSpinnerAdapter(this.activity, arrayList);
            AppCompatSpinner appCompatSpinner = this.activity.businessSpinner;
            Intrinsics.checkNotNull(appCompatSpinner);
            appCompatSpinner.setAdapter(stringSpinnerAdapter);
            AppCompatSpinner appCompatSpinner2 = this.activity.businessSpinner;
            Intrinsics.checkNotNull(appCompatSpinner2);
            // selectedPosition is assigned in the loop above only on a name match; otherwise it
            // keeps whatever value it had before.
            Integer num = this.activity.selectedPosition;
            // Throws if no match was found and selectedPosition was still null.
            Intrinsics.checkNotNull(num);
            appCompatSpinner2.setSelection(num.intValue());
            AppCompatSpinner appCompatSpinner3 = this.activity.businessSpinner;
            Intrinsics.checkNotNull(appCompatSpinner3);
            // The listener gets the same list the adapter shows, so a selected position maps back
            // to the name at that index.
            appCompatSpinner3.setOnItemSelectedListener(new SetProfileSpinnerListener(this.activity, arrayList));
        }
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}

/*
 * Fills SetYourCardActivity's business spinner from a BusinessItemResponse. Each business's name
 * becomes one spinner entry, and a SetYourCardSpinnerListener built on the same name list is
 * attached. The custom-dialog flag is cleared at the end whether or not the spinner was filled.
 */
package app.eprofile.handlers;

import androidx.appcompat.widget.AppCompatSpinner;

import app.adapter.StringSpinnerAdapter;
import com.obbelio.app.eprofile.SetYourCardActivity;
import app.model.BusinessInfo;
import app.model.BusinessItemResponse;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetYourCardSpinnerDataCallback extends Lambda implements Function1 {
    public final SetYourCardActivity activity;

    public SetYourCardSpinnerDataCallback(SetYourCardActivity setYourCardActivity) {
        super(1);
        this.activity = setYourCardActivity;
    }

    @Override
    public final Object invoke(Object o) {
        BusinessItemResponse businessItemResponse = (BusinessItemResponse) o;
        Intrinsics.checkNotNullParameter(businessItemResponse, "it");
        // Nothing is built when the data list is empty or the spinner view is null; the flag is
        // still cleared below.
        if (!businessItemResponse.getData().isEmpty() && this.activity.businessSpinner != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            if (!businessItemResponse.getData().isEmpty()) {
                int size = businessItemResponse.getData().size();
                for (int i = 0; i < size; i++) {
                    Object item = businessItemResponse.getData().get(i);
                    // A null item or a null business name throws and stops the fill before any
                    // adapter is set.
                    Intrinsics.checkNotNull(item);
                    String name = ((BusinessInfo) item).getBusi_name();
                    Intrinsics.checkNotNull(name);
                    arrayList.add(name);
                }
            }
            if (!arrayList.isEmpty()) {
                StringSpinnerAdapter stringSpinnerAdapter = new StringSpinnerAdapter(this.activity, arrayList);
                AppCompatSpinner appCompatSpinner = this.activity.businessSpinner;
                Intrinsics.checkNotNull(appCompatSpinner);
                appCompatSpinner.setAdapter(stringSpinnerAdapter);
                AppCompatSpinner appCompatSpinner2 = this.activity.businessSpinner;
                Intrinsics.checkNotNull(appCompatSpinner2);
                appCompatSpinner2.setAdapter(stringSpinnerAdapter);
                AppCompatSpinner appCompatSpinner3 = this.activity.businessSpinner;
                Intrinsics.checkNotNull(appCompatSpinner3);
                // The listener gets the same list as the adapter, so position i maps to name i.
                // For example, with names [A, B], selecting position 1 stores B in
                // profilePhotoPath.
                appCompatSpinner3.setOnItemSelectedListener(new SetYourCardSpinnerListener(this.activity, arrayList));
            }
        }
        // Runs on every call, after any spinner setup.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}

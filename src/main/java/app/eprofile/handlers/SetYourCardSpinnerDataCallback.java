package app.eprofile.handlers;

import androidx.appcompat.widget.AppCompatSpinner;

import app.adapter.StringSpinnerAdapter;
import com.obbelio.app.eprofile.SetYourCardActivity;
import app.model.BusinessInfo;
import app.model.BusinessItemResponse;

import java.util.ArrayList;

/**
 * Fills the business spinner with business names. The custom dialog is hidden whatever the
 * response held.
 */
public final class SetYourCardSpinnerDataCallback extends wc.i_2 implements vc.l_2 {
    public final SetYourCardActivity activity;

    public SetYourCardSpinnerDataCallback(SetYourCardActivity setYourCardActivity) {
        super();
        this.activity = setYourCardActivity;
    }

    @Override
    public final Object c(Object o) {
        BusinessItemResponse businessItemResponse = (BusinessItemResponse) o;
        wc.h_2.f(businessItemResponse, "it");
        // Empty data or a missing spinner skips the adapter, so the spinner keeps its earlier
        // state.
        if (!businessItemResponse.getData().isEmpty() && this.activity.businessSpinner != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            if (!businessItemResponse.getData().isEmpty()) {
                int size = businessItemResponse.getData().size();
                // Names are added in data order, so spinner position i maps to data entry i and to
                // arrayList.get(i).
                for (int i = 0; i < size; i++) {
                    Object item = businessItemResponse.getData().get(i);
                    wc.h_2.c(item);
                    String name = ((BusinessInfo) item).getName();
                    wc.h_2.c(name);
                    arrayList.add(name);
                }
            }
            if (!arrayList.isEmpty()) {
                StringSpinnerAdapter stringSpinnerAdapter = new StringSpinnerAdapter(this.activity, arrayList);
                AppCompatSpinner appCompatSpinner = this.activity.businessSpinner;
                wc.h_2.c(appCompatSpinner);
                appCompatSpinner.setAdapter(stringSpinnerAdapter);
                AppCompatSpinner appCompatSpinner2 = this.activity.businessSpinner;
                wc.h_2.c(appCompatSpinner2);
                appCompatSpinner2.setAdapter(stringSpinnerAdapter);
                AppCompatSpinner appCompatSpinner3 = this.activity.businessSpinner;
                wc.h_2.c(appCompatSpinner3);
                // The listener receives the same list as the adapter, keeping positions aligned.
                appCompatSpinner3.setOnItemSelectedListener(new SetYourCardSpinnerListener(this.activity, arrayList));
            }
        }
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }
}

/*
 * Narrows the country list in RegisterActivity as the user types. After each change it builds a
 * fresh list from activity.countries and hands it to the countryPicker adapter, which redraws.
 * Only afterTextChanged acts; the other two callbacks only check their argument.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.obbelio.app.activity.RegisterActivity;

import androidx.appcompat.widget.r0_2;
import app.adapter.CountryListAdapter;
import app.model.CountryListData;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CountrySearchWatcher implements TextWatcher {
    public final RegisterActivity activity;

    public CountrySearchWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    // Filters the country list by name or country code.
    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        RegisterActivity activity = this.activity;
        String strValue = editable.toString();

        activity.getClass();
        ArrayList<CountryListData> filteredCList = new ArrayList<>();

        // activity.countries is only read, never replaced, so each keystroke filters from the full
        // list rather than from the last result.
        ArrayList<CountryListData> arrayList = activity.countries;

        Intrinsics.checkNotNull(arrayList);
        for (CountryListData holder : arrayList) {
            Intrinsics.checkNotNull(holder);
            String name = holder.getName();
            Intrinsics.checkNotNull(name);
            String status = name.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(status, "this as java.lang.String).toLowerCase()");
            // Only the name is lowercased here; strValue goes to r0_2.y as typed. A country is
            // kept when this call returns true, or otherwise when StringsKt.K matches its country code,
            // and it is added at most once either way.
            if (!r0_2.y(strValue, "this as java.lang.String).toLowerCase()", status, false)) {

                String countryCode = holder.getCountry_code();
                Intrinsics.checkNotNull(countryCode);
                if (StringsKt.contains(countryCode, strValue, false)) {
                    filteredCList.add(holder);
                }
            } else {
                filteredCList.add(holder);
            }
        }
        CountryListAdapter countryListAdapter = activity.countryPicker;
        Intrinsics.checkNotNull(countryListAdapter);
        // The adapter's list is swapped for the new one, so an empty result leaves it with nothing
        // to show.
        countryListAdapter.setCountries(filteredCList);
        countryListAdapter.notifyDataSetChanged();

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}

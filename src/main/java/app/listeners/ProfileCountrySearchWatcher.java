/*
 * Text watcher for the country search box on the profile setup screen. Only afterTextChanged does
 * any work; the other two callbacks just check their argument for null. The filter reads
 * activity.countries and writes into activity.countryAdapter, so both must be set before the first
 * edit.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.obbelio.app.activity.SetProfileActivity;

import app.adapter.CountryListAdapter;
import app.model.CountryListData;
import java.util.ArrayList;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * On every edit, filters activity.countries into a new list and hands it to the adapter; the
 * source list is left unchanged.
 */
public final class ProfileCountrySearchWatcher implements TextWatcher {
    public final SetProfileActivity activity;

    public ProfileCountrySearchWatcher(final SetProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    // Keeps the countries whose name matches the query ignoring case, or whose code matches it as typed.
    @Override
    public void afterTextChanged(final Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        final String query = s.toString();
        final ArrayList<CountryListData> filtered = new ArrayList<>();
        final ArrayList<CountryListData> countries = activity.countries;
        Intrinsics.checkNotNull(countries);
        for (CountryListData country : countries) {
            // A null entry, name or country code throws here; it is not skipped.
            Intrinsics.checkNotNull(country);
            final String name = country.getName();
            Intrinsics.checkNotNull(name);
            final String lowerName = name.toLowerCase(Locale.getDefault());
            // An empty query is contained in every name, so clearing the box shows the full list
            // again.
            final String lowerQuery = query.toLowerCase(Locale.getDefault());
            if (!StringsKt.contains(lowerName, lowerQuery, false)) {
                final String countryCode = country.getCountry_code();
                Intrinsics.checkNotNull(countryCode);
                // The code check is case-sensitive: the query "ab" matches the name "Abc" but not
                // the code "AB".
                if (!StringsKt.contains(countryCode, query, false)) {
                    continue;
                }
            }
            filtered.add(country);
        }
        final CountryListAdapter adapter = activity.countryAdapter;
        Intrinsics.checkNotNull(adapter);
        adapter.setCountries(filtered);
        // The adapter receives a new list each time, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
    }
}

/*
 * Live country search for the login screen. After each edit it rebuilds the adapter's list from
 * the activity's full country list. It keeps entries whose name contains the typed text, ignoring
 * case, or whose country code contains that text as typed. The full list on the activity is only
 * read, so an empty query matches every country and restores them all. The before-change and
 * on-change callbacks only null-check their argument.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.obbelio.app.activity.LoginActivity;

import app.adapter.CountryListAdapter;
import app.model.CountryListData;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCountrySearchWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginCountrySearchWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        LoginActivity activity = this.activity;
        String query = editable.toString();
        ArrayList<CountryListData> filtered = new ArrayList<>();
        ArrayList<CountryListData> countries = activity.countries;
        Intrinsics.checkNotNull(countries);
        for (CountryListData country : countries) {
            Intrinsics.checkNotNull(country);
            String name = country.getName();
            Intrinsics.checkNotNull(name);
            Locale locale = Locale.getDefault();
            String lowerName = name.toLowerCase(locale);
            Locale queryLocale = Locale.getDefault();
            // Both the name and the query are lowercased with the default locale, so "IND" matches
            // "India"; the lowered query is recomputed for each country.
            String lowerQuery = query.toLowerCase(queryLocale);
            // A country matches by its name (case-insensitive) or by its country code
            if (!StringsKt.contains(lowerName, lowerQuery, false)) {
                String countryCode = country.getCountry_code();
                Intrinsics.checkNotNull(countryCode);
                // The code check uses the original query rather than the lowered one, so it is
                // case-sensitive.
                if (!StringsKt.contains(countryCode, query, false)) {
                    continue;
                }
            }
            filtered.add(country);
        }
        CountryListAdapter adapter = activity.countryAdapter;
        Intrinsics.checkNotNull(adapter);
        // The adapter receives the filtered list and is told its whole data set changed, since any
        // number of rows may have come or gone.
        adapter.setCountries(filtered);
        adapter.notifyDataSetChanged();
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }
}

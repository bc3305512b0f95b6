/*
 * Filters the login screen's country list as the user types. After each change it builds a fresh
 * list of matches from the activity's full country list and hands it to the country adapter, which
 * is then told to redraw. The full list is only read, never changed, so clearing the query brings
 * every country back.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapter.CountryListAdapter;
import app.model.CountryListData;
import com.obbelio.app.activity.LoginEmailActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class LoginCountryFilterWatcher implements TextWatcher {

    public final LoginEmailActivity activity;

    public LoginCountryFilterWatcher(LoginEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String query = s.toString();
        ArrayList<CountryListData> filtered = new ArrayList<>();
        ArrayList<CountryListData> countries = this.activity.countries;
        Objects.requireNonNull(countries);

        for (CountryListData country : countries) {
            Objects.requireNonNull(country);
            String name = country.getName();
            Objects.requireNonNull(name);
            // Name matching ignores case under the default locale, so the query "IN" keeps
            // "India".
            String lowerName = name.toLowerCase(Locale.getDefault());
            String lowerQuery = query.toLowerCase(Locale.getDefault());
            // Keep countries whose name or country code contains the typed text
            if (!lowerName.contains(lowerQuery)) {
                String countryCode = country.getCountry_code();
                Objects.requireNonNull(countryCode);
                // The code test uses the raw query and is case sensitive; an empty query already
                // matches every name, so no code is read then.
                if (!countryCode.contains(query)) {
                    continue;
                }
            }
            filtered.add(country);
        }

        CountryListAdapter adapter = this.activity.countryAdapter;
        Objects.requireNonNull(adapter);
        adapter.setCountries(filtered);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

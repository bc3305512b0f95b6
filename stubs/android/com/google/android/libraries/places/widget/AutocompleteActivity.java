package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the Places SDK's autocomplete screen (no registry that this build reaches serves it):
 * a search box; the typed place is looked up with Android's Geocoder and answered with RESULT_OK,
 * or the screen answers RESULT_CANCELED when nothing is found.
 */
public final class AutocompleteActivity extends Activity {
    EditText search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        search = new EditText(this);
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((view, action, event) -> {
            find(view.getText().toString());
            return true;
        });
        setContentView(search);
    }

    void find(String query) {
        List<Address> found;
        try {
            found = new Geocoder(this).getFromLocationName(query, 1);
        } catch (IOException e) {
            found = null;
        }
        if (found == null || found.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Address address = found.get(0);
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : query;
            setResult(RESULT_OK, new Intent()
                    .putExtra(Autocomplete.NAME, address.getFeatureName() != null ? address.getFeatureName() : query)
                    .putExtra(Autocomplete.ADDRESS, line)
                    .putExtra(Autocomplete.LATITUDE, address.getLatitude())
                    .putExtra(Autocomplete.LONGITUDE, address.getLongitude()));
        }
        finish();
    }
}

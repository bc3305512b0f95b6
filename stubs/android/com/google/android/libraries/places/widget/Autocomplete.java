package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

/**
 * Stand-in for the Places SDK's Autocomplete (no registry that this build reaches serves it). The
 * intent opens AutocompleteActivity, a search box that looks the typed place up on the server
 * stand-in's places search and answers the place found; getPlaceFromIntent reads that answer.
 */
public final class Autocomplete {
    static final String NAME = "place_name";
    static final String ADDRESS = "place_address";
    static final String LATITUDE = "place_latitude";
    static final String LONGITUDE = "place_longitude";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = intent.hasExtra(LATITUDE)
                ? new LatLng(intent.getDoubleExtra(LATITUDE, 0), intent.getDoubleExtra(LONGITUDE, 0)) : null;
        return new Place(intent.getStringExtra(NAME), intent.getStringExtra(ADDRESS), latLng);
    }

    public static final class IntentBuilder {
        private final AutocompleteActivityMode mode;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class).putExtra("mode", mode.name());
        }
    }
}

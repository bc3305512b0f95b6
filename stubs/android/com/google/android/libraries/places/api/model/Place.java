package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Places SDK's Place (com.google.android.libraries.places), which no registry that
 * this build reaches serves: a place found by the stand-in autocomplete screen. Only the members
 * that the app calls.
 */
public final class Place {
    public enum Field { ADDRESS, LAT_LNG, NAME }

    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}

package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's LatLng, which no registry that this build reaches serves: the
 * coordinates of a place that the Places stand-in found.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

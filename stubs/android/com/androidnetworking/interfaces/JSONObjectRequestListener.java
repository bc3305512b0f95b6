package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/**
 * Stand-in for Fast Android Networking's JSON listener (com.amitshekhar.android:android-networking,
 * which no registry that this build reaches serves): hears the parsed reply or the error.
 */
public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError error);
}

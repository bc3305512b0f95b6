package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Places SDK's autocomplete screen (no registry that this build reaches serves it):
 * a search box; the typed place is looked up on the places search of the server stand-in (the
 * setting obbelio.server / OBBELIO_SERVER, as native-lib reads it, by default http://127.0.0.1:8765;
 * its api/places) and the first place found is answered with RESULT_OK, or the screen answers
 * RESULT_CANCELED when nothing is found.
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

    /** Looks the place up on a worker thread and answers on the main thread. */
    void find(String query) {
        new Thread(() -> {
            JSONObject place = lookUp(query);
            runOnUiThread(() -> {
                if (place == null) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent()
                            .putExtra(Autocomplete.NAME, place.optString("name", query))
                            .putExtra(Autocomplete.ADDRESS, place.optString("address", query))
                            .putExtra(Autocomplete.LATITUDE, place.optDouble("latitude"))
                            .putExtra(Autocomplete.LONGITUDE, place.optDouble("longitude")));
                }
                finish();
            });
        }).start();
    }

    private static JSONObject lookUp(String query) {
        String server = System.getProperty("obbelio.server", System.getenv("OBBELIO_SERVER"));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL((server != null ? server : "http://127.0.0.1:8765") + "/api/places").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("query=" + URLEncoder.encode(query, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                JSONArray found = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray("data");
                return found == null || found.length() == 0 ? null : found.getJSONObject(0);
            }
        } catch (Exception e) {
            return null;
        }
    }
}

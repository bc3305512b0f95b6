/*
 * Shows the search layout only; no views are wired and no data is loaded.
 */
package com.obbelio.app.videopost.activities;

import android.os.Bundle;

import com.obbelio.app.R;

public class SearchActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }
}

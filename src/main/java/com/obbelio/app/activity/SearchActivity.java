/*
 * Search screen that sends the typed query, together with the stored user token and country, to
 * the search API once the text reaches three characters, and hands the enqueued call to
 * SearchResultsCallback. onCreate binds the four result lists and their titles, the search field
 * and a back button. It also reads the token from preferences and attaches the text watcher that
 * triggers each request.
 */
package com.obbelio.app.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;
import app.listeners.NoOpCallbacks;
import app.listeners.SearchResultsCallback;
import app.model.SearchFestivals;
import app.model.SearchTrending;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.R;
import com.obbelio.app.api.RestApis;
import com.obbelio.app.utils.Constants;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SearchActivity extends BaseActivity {
    public RecyclerView trendingRecycler;
    public RecyclerView festivalsRecycler;
    public RecyclerView businessCategoryRecycler;
    public RecyclerView greetingsRecycler;
    public EditText searchEdit;
    public ImageView backIcon;
    public TextView trendingTitle;
    public TextView festivalsTitle;
    public TextView businessCategoriesTitle;
    public TextView greetingsTitle;
    /**
     * Read once in onCreate; if no "user_token" is stored it stays null, and the first search
     * throws at the watcher's null check.
     */
    public String userToken;
    public ArrayList<SearchTrending> trendingItems = new ArrayList<>();
    public ArrayList<SearchFestivals> festivalItems = new ArrayList<>();
    public ArrayList<SearchFestivals> searchResults = new ArrayList<>();
    public ArrayList<SearchFestivals> greetingItems = new ArrayList<>();
    public PreferenceStore prefs;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        this.trendingRecycler = (RecyclerView) findViewById(R.id.rcvTrandings);
        this.festivalsRecycler = (RecyclerView) findViewById(R.id.rcvFestivals);
        this.businessCategoryRecycler = (RecyclerView) findViewById(R.id.rcvBusinessCategory);
        this.greetingsRecycler = (RecyclerView) findViewById(R.id.rcvGreetings);
        this.searchEdit = (EditText) findViewById(R.id.etSearch);
        this.backIcon = (ImageView) findViewById(R.id.ivBack);
        this.trendingTitle = (TextView) findViewById(R.id.tvTrandings);
        this.festivalsTitle = (TextView) findViewById(R.id.tvFestivals);
        this.businessCategoriesTitle = (TextView) findViewById(R.id.tvBusinessCategories);
        this.greetingsTitle = (TextView) findViewById(R.id.tvGreetings);
        View view = this.backIcon;
        Intrinsics.checkNotNull(view);
        view.setOnClickListener(new ClickDispatcher2(11, this));
        this.prefs = new PreferenceStore(this);
        Constants.setSecureWindow(this);
        PreferenceStore preferenceStore = this.prefs;
        Intrinsics.checkNotNull(preferenceStore);
        SharedPreferences sharedPreferences = preferenceStore.preferences;
        this.userToken = sharedPreferences.getString("user_token", null);
        EditText editText = this.searchEdit;
        Intrinsics.checkNotNull(editText);
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Searching happens in onTextChanged, which runs once the field's text has changed;
            // afterTextChanged and beforeTextChanged are left empty.
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                EditText editText = SearchActivity.this.searchEdit;
                Intrinsics.checkNotNull(editText);
                // Search once at least three characters are entered
                if (editText.getEditableText().toString().length() >= 3) {
                    SearchActivity searchActivity = SearchActivity.this;
                    EditText editText2 = searchActivity.searchEdit;
                    Intrinsics.checkNotNull(editText2);
                    // The query is read from the field itself, not from the charSequence argument.
                    String query = editText2.getEditableText().toString();
                    searchActivity.getClass();
                    RestApis restApis = ApiClient.getRestApis();
                    String token = searchActivity.userToken;
                    Intrinsics.checkNotNull(token);
                    PreferenceStore preferenceStore = searchActivity.prefs;
                    Intrinsics.checkNotNull(preferenceStore);
                    // The country saved under "user_country" must be present; a null value makes
                    // the check below throw before any request is sent.
                    String country = preferenceStore.getString("user_country");
                    Intrinsics.checkNotNull(country);
                    // getSearchFields builds the call from the token, query and country. That
                    // call, two SearchResultsCallback instances bound to this activity and
                    // NoOpCallbacks.altInstance are then passed to ApiClient.enqueue.
                    ApiClient.enqueue(restApis.getSearchFields(token, query, country), new SearchResultsCallback(searchActivity), NoOpCallbacks.altInstance, new SearchResultsCallback(searchActivity));
                }
            }
        });

    }
}

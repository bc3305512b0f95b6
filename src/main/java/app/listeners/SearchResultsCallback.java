/*
 * Handles a search reply for the search screen. With a true status, each present result group
 * (trending, festivals, business categories, greetings) is stored on the activity, its title is
 * shown and it gets a fresh grid and adapter. An empty group's title is hidden again. Groups
 * missing from the reply keep whatever was shown before. A false status shows the server message
 * as a toast. The no-argument form shows the no-internet dialog with NoOpAction2 as its action.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FestivalAdapter;
import app.adapter.SearchCategoryAdapter;
import app.model.SearchFestivals;
import app.model.SearchResponse;
import app.model.SearchTrending;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import com.obbelio.app.activity.SearchActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchResultsCallback extends Lambda implements Function1, Function0 {
    public final SearchActivity activity;

    public SearchResultsCallback(SearchActivity searchActivity) {
        super(1);
        this.activity = searchActivity;
    }

    @Override
    public Object invoke() {
        SessionUtilsKt.showNoInternetDialog(this.activity, NoOpAction2.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj) {
        SearchResponse searchResponse = (SearchResponse) obj;
        Intrinsics.checkNotNullParameter(searchResponse, "it");
        Boolean status = searchResponse.getStatus();
        // A missing status throws here instead of being treated as a failure.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            // If all four groups are null, nothing on screen changes and no message appears, even
            // though status is true.
            if (!(searchResponse.getData().getTrandings() == null && searchResponse.getData().getFestivals() == null && searchResponse.getData().getBusiness_categories() == null && searchResponse.getData().getGreetings() == null)) {
                if (searchResponse.getData().getTrandings() != null) {
                    SearchActivity searchActivity = this.activity;
                    ArrayList<SearchTrending> trandings = searchResponse.getData().getTrandings();
                    searchActivity.getClass();
                    Intrinsics.checkNotNullParameter(trandings, "<set-?>");
                    // The list is stored on the activity first, and the adapter below reads it
                    // back from that field.
                    searchActivity.trendingItems = trandings;
                    Intrinsics.checkNotNull(this.activity.trendingTitle);
                    // The title is shown first and hidden only for an empty list: 0 items ends
                    // GONE, 1 or more stays VISIBLE.
                    this.activity.trendingTitle.setVisibility(View.VISIBLE);
                    SearchActivity searchActivity2 = this.activity;
                    if (searchActivity2.trendingItems.size() == 0) {
                        Intrinsics.checkNotNull(this.activity.trendingTitle);
                        this.activity.trendingTitle.setVisibility(View.GONE);
                    }
                    SearchActivity searchActivity3 = this.activity;
                    Intrinsics.checkNotNull(searchActivity3.trendingRecycler);
                    // Trending uses a 4-column grid while the other groups use 3; e.g. 10 trending
                    // items fill rows of 4, 4 and 2.
                    searchActivity3.trendingRecycler.setLayoutManager(new GridLayoutManager(searchActivity3, 4));
                    ArrayList<SearchTrending> arrayList = searchActivity3.trendingItems;
                    Intrinsics.checkNotNull(arrayList);
                    // A new layout manager and adapter are set on each reply, so new results
                    // replace earlier ones rather than adding to them.
                    FestivalAdapter festivalAdapter = new FestivalAdapter(searchActivity3, arrayList);
                    SearchActivity searchActivity4 = this.activity;
                    Intrinsics.checkNotNull(searchActivity4.trendingRecycler);
                    searchActivity4.trendingRecycler.setAdapter(festivalAdapter);
                }
                // Festivals follow the same steps, with SearchCategoryAdapter labelled "Festival".
                if (searchResponse.getData().getFestivals() != null) {
                    SearchActivity searchActivity5 = this.activity;
                    ArrayList<SearchFestivals> festivals = searchResponse.getData().getFestivals();
                    searchActivity5.getClass();
                    Intrinsics.checkNotNullParameter(festivals, "<set-?>");
                    searchActivity5.festivalItems = festivals;
                    Intrinsics.checkNotNull(this.activity.festivalsTitle);
                    this.activity.festivalsTitle.setVisibility(View.VISIBLE);
                    SearchActivity searchActivity6 = this.activity;
                    if (searchActivity6.festivalItems.size() == 0) {
                        Intrinsics.checkNotNull(this.activity.festivalsTitle);
                        this.activity.festivalsTitle.setVisibility(View.GONE);
                    }
                    SearchActivity searchActivity7 = this.activity;
                    Intrinsics.checkNotNull(searchActivity7.festivalsRecycler);
                    searchActivity7.festivalsRecycler.setLayoutManager(new GridLayoutManager(searchActivity7, 3));
                    ArrayList<SearchFestivals> arrayList2 = searchActivity7.festivalItems;
                    Intrinsics.checkNotNull(arrayList2);
                    // The label passed in tells the shared adapter class which of the three groups
                    // it shows.
                    SearchCategoryAdapter searchCategoryAdapter = new SearchCategoryAdapter(searchActivity7, "Festival", arrayList2);
                    SearchActivity searchActivity8 = this.activity;
                    Intrinsics.checkNotNull(searchActivity8.festivalsRecycler);
                    searchActivity8.festivalsRecycler.setAdapter(searchCategoryAdapter);
                }
                // Business categories are kept in the activity's searchResults field.
                if (searchResponse.getData().getBusiness_categories() != null) {
                    SearchActivity searchActivity9 = this.activity;
                    ArrayList<SearchFestivals> business_categories = searchResponse.getData().getBusiness_categories();
                    searchActivity9.getClass();
                    Intrinsics.checkNotNullParameter(business_categories, "<set-?>");
                    searchActivity9.searchResults = business_categories;
                    Intrinsics.checkNotNull(this.activity.businessCategoriesTitle);
                    this.activity.businessCategoriesTitle.setVisibility(View.VISIBLE);
                    SearchActivity searchActivity10 = this.activity;
                    if (searchActivity10.searchResults.size() == 0) {
                        Intrinsics.checkNotNull(this.activity.businessCategoriesTitle);
                        this.activity.businessCategoriesTitle.setVisibility(View.GONE);
                    }
                    SearchActivity searchActivity11 = this.activity;
                    Intrinsics.checkNotNull(searchActivity11.businessCategoryRecycler);
                    searchActivity11.businessCategoryRecycler.setLayoutManager(new GridLayoutManager(searchActivity11, 3));
                    ArrayList<SearchFestivals> arrayList3 = searchActivity11.searchResults;
                    Intrinsics.checkNotNull(arrayList3);
                    SearchCategoryAdapter searchCategoryAdapter2 = new SearchCategoryAdapter(searchActivity11, "Business", arrayList3);
                    SearchActivity searchActivity12 = this.activity;
                    Intrinsics.checkNotNull(searchActivity12.businessCategoryRecycler);
                    searchActivity12.businessCategoryRecycler.setAdapter(searchCategoryAdapter2);
                }
                // Greetings follow the same steps labelled "Greetings"; an empty list also writes
                // a debug log line before hiding the title.
                if (searchResponse.getData().getGreetings() != null) {
                    SearchActivity searchActivity13 = this.activity;
                    ArrayList<SearchFestivals> greetings = searchResponse.getData().getGreetings();
                    searchActivity13.getClass();
                    Intrinsics.checkNotNullParameter(greetings, "<set-?>");
                    searchActivity13.greetingItems = greetings;
                    Intrinsics.checkNotNull(this.activity.greetingsTitle);
                    this.activity.greetingsTitle.setVisibility(View.VISIBLE);
                    SearchActivity searchActivity14 = this.activity;
                    if (searchActivity14.greetingItems.size() == 0) {
                        Log.d("sadfdsfs", "asdfdsads");
                        Intrinsics.checkNotNull(this.activity.greetingsTitle);
                        this.activity.greetingsTitle.setVisibility(View.GONE);
                    }
                    SearchActivity searchActivity15 = this.activity;
                    Intrinsics.checkNotNull(searchActivity15.greetingsRecycler);
                    searchActivity15.greetingsRecycler.setLayoutManager(new GridLayoutManager(searchActivity15, 3));
                    ArrayList<SearchFestivals> arrayList4 = searchActivity15.greetingItems;
                    Intrinsics.checkNotNull(arrayList4);
                    SearchCategoryAdapter searchCategoryAdapter3 = new SearchCategoryAdapter(searchActivity15, "Greetings", arrayList4);
                    SearchActivity searchActivity16 = this.activity;
                    Intrinsics.checkNotNull(searchActivity16.greetingsRecycler);
                    searchActivity16.greetingsRecycler.setAdapter(searchCategoryAdapter3);
                }
            }
        } else {
            SearchActivity searchActivity17 = this.activity;
            // String.valueOf turns a null message into the text "null" instead of throwing.
            ToastUtils.showToast(searchActivity17, 0, String.valueOf(searchResponse.getMessage()));
        }
        return Unit.INSTANCE;
    }
}

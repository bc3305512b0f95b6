/*
 * Shows one category's templates in a two-column staggered grid, fetched page by page from the API
 * with the stored user token. onCreate reads the category id, title and page limit from the
 * launching intent. setUpRecyclerView then attaches the grid and a PagingScrollListener and calls
 * loadData for the first page. loadData replaces the list with the response, while loadDataMore,
 * driven by the scroll listener, appends later pages. The fields page, isNext, loading and
 * totalPage are shared with the listener and decide when another page is requested; pull to
 * refresh resets them and reloads from page zero.
 */
package com.obbelio.app.videopost.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import app.category.CategoryViewAllModel;
import app.category.response.CategoryResponseViewAll;

import app.media.adapters.TemplateArrayAdapter;
import app.network.factory.ApiServiceFactory;

import com.obbelio.app.R;

import app.prefs.PreferenceStore;

import utils.AppUtils;

import java.util.ArrayList;
import retrofit2.Call;
import retrofit2.Callback;

public class CatDataActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final String APPLICATION_ID = "com.obbelio.app";
    /**
     * Intent extra key holding the category id sent to the API; onCreate trims its value before
     * use.
     */
    public static final String TAG_SEARCH_TERM = "tag_search";
    private ImageView back;
    private TextView searchedTerm;
    private Activity context;
    private RecyclerView videosRecycler;
    public TemplateArrayAdapter templateListAdapter;
    /**
     * Backing list for the grid: loadData swaps in the list from a response, loadDataMore appends
     * to it, and every no-data check reads its size.
     */
    public ArrayList<CategoryViewAllModel> templateModels = new ArrayList<>();

    /**
     * Category id sent with each request; onCreate replaces this default with the intent extra
     * whenever extras are present.
     */
    String selectedCat = "Latest";
    private SwipeRefreshLayout refreshLayout;
    StaggeredGridLayoutManager layoutManager;
    /**
     * Scroll measurements rewritten by PagingScrollListener on every scroll and compared there to
     * detect the end of the grid.
     */
    int pastVisibleItems,totalItemCount,visibleItemCount;
    /**
     * Holds the offset reported in the last response's meta, which is then sent as the page of the
     * next request; paging stops once it equals totalPage, the limit read from the intent.
     */
    int page = 0;
    int totalPage = 0;
    /**
     * Set by the scroll listener while a request is pending so that further scrolls do not start
     * duplicate loads; cleared by loadData's success path and by handleRefresh.
     */
    boolean loading = false;
    private PreferenceStore sessionManager;
    /**
     * Server flag from the response meta telling whether another page exists; the scroll listener
     * asks for more only while it is true.
     */
    boolean isNext = false;

    private LinearLayout noDataLayout;
    LinearLayout llProgressBar;
    private void initView() {
        back = findViewById(R.id.back);
        searchedTerm = findViewById(R.id.searched_term);
        refreshLayout = findViewById(R.id.refreshLayout);
        videosRecycler = findViewById(R.id.all_videos);
        noDataLayout = findViewById(R.id.no_data);
        llProgressBar = findViewById(R.id.progreee);
    }

    /**
     * Loads one page and replaces the grid contents with it, building a fresh adapter over the
     * returned list. The page parameter shadows the field, so the returned offset is stored
     * through CatDataActivity.this.page.
     */
    private void loadData(String catId, int page) {
        refreshLayout.setRefreshing(true);
        Call<CategoryResponseViewAll> responseCall = ApiServiceFactory.createApiService().getVideoPosterData(sessionManager.getString("user_token"), catId.toString(), String.valueOf(page));
        responseCall.enqueue(new Callback<CategoryResponseViewAll>() {
            @Override
            public void onResponse(Call<CategoryResponseViewAll> call, retrofit2.Response<CategoryResponseViewAll> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        templateModels = response.body().getData();
                        templateListAdapter = new TemplateArrayAdapter(context, templateModels);
                        videosRecycler.setAdapter(templateListAdapter);
                         // Meta is optional; without it isNext and page keep their previous
                         // values.
                         if(response.body().getMeta()!=null) {
                             isNext = response.body().getMeta().getNext();
                             CatDataActivity.this.page =(response.body().getMeta().getOffset());
                        }
                        templateListAdapter.notifyDataSetChanged();
                        loading = false;
                        refreshLayout.setRefreshing(false);
                        llProgressBar.setVisibility(View.GONE);
                        // An empty first page shows the no-data view, and a non-empty one hides
                        // it.
                        if (templateModels.size() == 0) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                        }
                    }
                }
                // Error responses and empty bodies only stop the spinners; the no-data view
                // appears only when nothing is already listed, so earlier results stay visible.
                if (!response.isSuccessful() || response.body() == null) {
                    refreshLayout.setRefreshing(false);
                    llProgressBar.setVisibility(View.GONE);
                    if (templateModels.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoryResponseViewAll> call, Throwable t) {
                // A network failure is handled like an error response: the spinners stop, and the
                // no-data view appears only over an empty list.
                refreshLayout.setRefreshing(false);
                llProgressBar.setVisibility(View.GONE);
                if (templateModels.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches a further page, appends it to templateModels and hands the combined list to the
     * existing adapter. An empty data list leaves isNext, page and the grid unchanged. Unlike
     * loadData it does not start the refresh spinner; the progress bar shown by the scroll
     * listener marks the request instead.
     */
    final void loadDataMore(String catId, int nextpage) {
        Call<CategoryResponseViewAll> responseCall = ApiServiceFactory.createApiService().getVideoPosterData(sessionManager.getString("user_token"), catId, String.valueOf(nextpage));
        responseCall.enqueue(new Callback<CategoryResponseViewAll>() {
            @Override
            public void onResponse(Call<CategoryResponseViewAll> call, retrofit2.Response<CategoryResponseViewAll> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        llProgressBar.setVisibility(View.GONE);
                        if (!response.body().getData().isEmpty()) {
                            if(response.body().getMeta()!=null) {
                                isNext = response.body().getMeta().getNext();
                                page =(response.body().getMeta().getOffset());
                            }
                            templateModels.addAll(response.body().getData());
                            templateListAdapter.setData(templateModels);
                            templateListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                if (!response.isSuccessful() || response.body() == null) {
                    llProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CategoryResponseViewAll> call, Throwable t) {
                llProgressBar.setVisibility(View.GONE);
                if (templateModels.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * The scroll listener is attached before the first load so later scrolls can page. Without a
     * connection only a toast appears and no request is made.
     */
    private void setUpRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videosRecycler.setLayoutManager(layoutManager);
        RecyclerView.OnScrollListener scrollListener = new PagingScrollListener(this);
        videosRecycler.addOnScrollListener(scrollListener);
        if (AppUtils.isConnectingToInternet(context)) {
            loadData(selectedCat, page);
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.restrictScreenshots(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_cat_data);
        sessionManager = new PreferenceStore(this);
        initView();
        context = this;

        // The extras gate the whole setup: without them no adapter or scroll listener is created
        // and no request is made.
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            selectedCat = intent.getStringExtra(TAG_SEARCH_TERM).trim();
            searchedTerm.setText(intent.getStringExtra("cat_name"));
            totalPage = intent.getIntExtra("total_page", 0);
            // Starts as an adapter over the empty list; loadData replaces it once the first page
            // arrives.
            templateListAdapter = new TemplateArrayAdapter(this, templateModels);
            setUpRecyclerView();
        }

        refreshLayout.setOnRefreshListener(() -> handleRefresh(this));

        back.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    /** Pull to refresh (also MultiCallback2's default kind). */
    public static void handleRefresh(CatDataActivity activity) {
        // Clearing and notifying empties the grid before the reload. page returns to zero so
        // loadData asks for the first page, and loading is cleared so scrolling can page again.
        // The setRefreshing(false) here is followed at once by loadData turning the spinner back
        // on.
        activity.templateModels.clear();
        activity.templateListAdapter.notifyDataSetChanged();
        activity.page = 0;
        activity.loading = false;
        activity.refreshLayout.setRefreshing(false);
        activity.loadData(activity.selectedCat, activity.page);
    }

    /** The back button (ActionClickListener 6). */
    public void handleBackClick(View view) {
        onBackPressed();
    }
}

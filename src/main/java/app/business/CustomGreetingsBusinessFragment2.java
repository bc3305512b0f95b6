/*
 * Fragment that inflates fragment_custom_greetings_business, keeps its views and data lists in
 * fields, and loads custom category posts from the REST API as soon as its view is created.
 * onCreateView must run first: it creates the PreferenceStore, reads the user token and starts the
 * shimmer, and fetchCustomPosts and its handlers rely on these. The request goes to
 * ApiClient.enqueue with three handlers bound to this fragment. The last one, ShimmerStopAction,
 * stops the shimmer and pull-to-refresh and opens the no-internet dialog. The swipe refresh and
 * search row get their listeners from DispatchCallback and ViewClickRouter.
 */
package app.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CustomCategoryAdapter;
import app.category.response.SubCategoryResponse;
import app.eprofile.handlers.ViewClickRouter;
import app.listeners.DispatchCallback;
import app.model.CustomVideoCategoryResponse;
import app.model.GreetingListResponse;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import com.obbelio.app.R;
import com.obbelio.app.api.RestApis;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CustomGreetingsBusinessFragment2 extends Fragment {
    public static final int DEFAULT_STATE;
    public CustomCategoryAdapter categoryAdapter;
    /**
     * This list starts empty, while the view fields stay null until onCreateView assigns them.
     */
    public ArrayList<SubCategoryResponse> categoryItems = new ArrayList<>();
    public LinearLayout categoryLayout;
    public RecyclerView customPostList;
    public TextView headingText;
    public LinearLayout searchLayout;
    public RecyclerView greetingsPostList;
    public RecyclerView loadCustomPosts;
    public ArrayList<CustomVideoCategoryResponse> pendingItems;
    public PreferenceStore preferences;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView postRecyclerView;
    public ArrayList<GreetingListResponse> recentItems = new ArrayList<>();
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView videoHeadingText;
    public RecyclerView videoPostList;
    public String userToken;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_custom_greetings_business, viewGroup, false);
        this.preferences = new PreferenceStore(this.requireActivity());
        // A missing token is stored as null and only fails later, when fetchCustomPosts
        // null-checks it and throws.
        this.userToken = preferences.prefs.getString("user_token", null);
        shimmerLayout = inflate.findViewById(R.id.simmmerlayout);
        Intrinsics.checkNotNull(shimmerLayout);
        shimmerLayout.startShimmer();
        postRecyclerView = inflate.findViewById(R.id.rvCustomPost);
        View findViewById = inflate.findViewById(R.id.etSearch);
        View findViewById2 = inflate.findViewById(R.id.nodataLayout);
        headingText = inflate.findViewById(R.id.tvHeading);
        searchLayout = inflate.findViewById(R.id.llSearch);
        videoHeadingText = inflate.findViewById(R.id.tvVideoHeading);
        loadCustomPosts = inflate.findViewById(R.id.rvCustomCategoryPost);
        customPostList = inflate.findViewById(R.id.rvVideoPost);
        videoPostList = inflate.findViewById(R.id.rvCustomVideoPost);
        greetingsPostList = inflate.findViewById(R.id.rvGreetingsNew);
        categoryLayout = inflate.findViewById(R.id.linearCustomCategorry);
        swipeRefreshLayout = inflate.findViewById(R.id.swipeRefresh);
        Intrinsics.checkNotNull(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new DispatchCallback(8, this));
        // Loading starts on every view creation, after the preferences, token and shimmer are in
        // place.
        fetchCustomPosts();
        LinearLayout linearLayout = searchLayout;
        Intrinsics.checkNotNull(linearLayout);
        linearLayout.setOnClickListener(new ViewClickRouter(this, 3));
        return inflate;
    }

    public CustomGreetingsBusinessFragment2() {
        new ArrayList<>();
        pendingItems = new ArrayList<>();
    }

    public final void fetchCustomPosts() {
        RestApis apis = ApiClient.getRestApis();
        String token = this.userToken;
        // All four request arguments are checked before the API call, so a missing token, language
        // or country throws and nothing is sent.
        Intrinsics.checkNotNull(token);
        String postType = this.getString(R.string.post_type_personal);
        PreferenceStore store = this.preferences;
        Intrinsics.checkNotNull(store);
        String language = store.getString("set_user_language");
        Intrinsics.checkNotNull(language);
        PreferenceStore store2 = this.preferences;
        Intrinsics.checkNotNull(store2);
        String country = store2.getString("user_country");
        Intrinsics.checkNotNull(country);
        // Each call builds a fresh request and fresh handler objects bound to this fragment.
        ApiClient.enqueue(apis.getCustomCategoryPosts(token, postType, language, country), new HomeDataHandler2(this), new HideLoadingHandler(this), new ShimmerStopAction(this));
    }
}

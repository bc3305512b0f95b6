/*
 * Fragment that shows business photo categories for the user's current business. onCreateView
 * binds the views, wires the click and refresh listeners, and loads the preference store and
 * token. It then calls fetchBusinessCategories, which reads the saved current business and
 * political business from the session store and queues a category request with three handlers.
 * onResume repeats the fetch when the change-business flag is reported set, so the list follows a
 * switch made elsewhere. The fetch depends on preferences and userToken, and only onCreateView
 * assigns them.
 */
package app.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbelio.app.R;
import com.obbelio.app.api.RestApis;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.listeners.DispatchCallback;
import app.adapter.BusinessCategoryAdapter4;
import app.adapter.TrendingAdapter;
import app.prefs.PreferenceStore;
import app.network2.ApiClient;
import app.model.BusinessInfo;
import app.model.BusinessPhotoImage;
import app.model.BusinessSubCategory;
import app.model.BusinessSubCategoryPost;
import app.model.GreetingsPost;
import app.model.PoliticalBusinessItem;
import kotlin.jvm.internal.Intrinsics;
import app.category.response.SubCategoryResponse;

public final class CustomBusinessFragment extends BaseFragment {
    public LinearLayout addBusinessLayout;
    public LinearLayout businessLayout;
    public LinearLayout categoryLayout;
    public RecyclerView businessRecycler;
    public TrendingAdapter businessAdapter;
    public TextView changeCategoryView;
    public TextView descriptionView;
    public RecyclerView greetingsRecycler;
    public RecyclerView greetingsNewRecycler;
    public LinearLayout editablePosterLayout;
    public LinearLayout readyMadePosterLayout;
    public RecyclerView businessCategoryRecycler;
    public BusinessCategoryAdapter4 subCategoryAdapter;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout customDesignLayout;
    public LinearLayout subCategoriesLayout;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Assigned in onCreateView. fetchBusinessCategories checks it is non-null and fails if it runs
     * earlier.
     */
    public PreferenceStore preferences;
    /**
     * Read from user_token in onCreateView. It stays null if no token is stored, and the fetch
     * check then throws.
     */
    public String userToken;
    public LinearLayout noDataLayout;
    public TextView titleView;
    public TextView viewAllView;
    public TextView viewAllPosterView;
    public LinearLayout searchLayout;
    public LinearLayout posterLayout;
    public LinearLayout posterTypeLayout;
    /**
     * These list fields start out empty rather than null.
     */
    public ArrayList<BusinessPhotoImage> businessList = new ArrayList<>();
    public ArrayList<BusinessSubCategory> subCategories = new ArrayList<>();
    public RecyclerView subBusinessRecycler;
    public ArrayList<GreetingsPost> subBusinessList = new ArrayList<>();
    public ArrayList<BusinessSubCategoryPost> categoryList = new ArrayList<>();
    public String businessId;
    public ArrayList<SubCategoryResponse> posterList = new ArrayList<>();
    public String posterId;
    /**
     * Id and name of the category whose photos the last answer brought (BusinessPhotoResponseHandler);
     * the "view all" clicks open it.
     */
    public String savedSelection;
    public String pendingSelection;
    public static final int defaultIndex = 0;
    public RecyclerView videoPostRecycler;

    /**
     * Builds and queues the category request. Missing session entries are tolerated and give empty
     * ids, but a missing token, language or country throws before anything is sent.
     */
    public final void fetchBusinessCategories() {
        Context context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
        // Private access to the same named session store used by the other session
        // reads.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // If no current business is stored, or its JSON parses to null, categoryId is left as the
        // empty string.
        BusinessInfo businessInfo = androidx.activity.result.d_2.fromJson(BusinessInfo.class,
                sharedPreferences.getString("current_business", null));
        String categoryId = businessInfo != null ? String.valueOf(businessInfo.getBusiness_category()) : "";
        Context context2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context2, "requireActivity(...)");
        SharedPreferences sharedPreferences2 = context2.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
        // The political business follows the same pattern: its pb_pc_id becomes
        // politicalCategoryId, or the empty string when none is stored.
        PoliticalBusinessItem politicalBusinessItem = androidx.activity.result.d_2.fromJson(
                PoliticalBusinessItem.class, sharedPreferences2.getString("current_political_business", null));
        String politicalCategoryId = politicalBusinessItem != null ? String.valueOf(politicalBusinessItem.getPb_pc_id()) : "";
        RestApis authApi = ApiClient.getRestApis();
        String token = this.userToken;
        Intrinsics.checkNotNull(token);
        PreferenceStore preferenceStore = preferences;
        Intrinsics.checkNotNull(preferenceStore);
        // Language and country come from the PreferenceStore, not the session store. Both must
        // have been saved, or the checks throw.
        String language = preferenceStore.sharedPreferences.getString("set_user_language", null);
        Intrinsics.checkNotNull(language);
        PreferenceStore preferenceStore2 = preferences;
        Intrinsics.checkNotNull(preferenceStore2);
        String country = preferenceStore2.sharedPreferences.getString("user_country", null);
        Intrinsics.checkNotNull(country);
        // Both category ids are sent even when one of them is empty. BusinessPhotoResponseHandler,
        // HideShimmerRefreshHandler and RequireActivityAction are handed to ApiClient.enqueue in
        // that order; the last one shows the no-internet dialog.
        ApiClient.enqueue(authApi.getBusinessCategoryData(token, "1", language, country, categoryId, politicalCategoryId),
                new BusinessPhotoResponseHandler(this), new HideShimmerRefreshHandler(this), new RequireActivityAction(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it, because the fragment framework adds the
        // returned view to the container.
        View view = inflater.inflate(R.layout.fragment_custom_business, group, false);
        this.addBusinessLayout = (LinearLayout) view.findViewById(R.id.linearAddBusiness);
        this.readyMadePosterLayout = (LinearLayout) view.findViewById(R.id.linearReadyMadePoster);
        this.editablePosterLayout = (LinearLayout) view.findViewById(R.id.linearEditablePoster);
        posterLayout = (LinearLayout) view.findViewById(R.id.linearPoster);
        posterTypeLayout = (LinearLayout) view.findViewById(R.id.linearPosterType);
        TextView addBusinessText = (TextView) view.findViewById(R.id.tvAddBusiness);
        businessLayout = (LinearLayout) view.findViewById(R.id.linearBusiness);
        descriptionView = (TextView) view.findViewById(R.id.tvbusinessdesc);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        viewAllView = (TextView) view.findViewById(R.id.tvViewAll);
        this.searchLayout = (LinearLayout) view.findViewById(R.id.llSearch);
        viewAllPosterView = (TextView) view.findViewById(R.id.tvViewAllPoster);
        changeCategoryView = (TextView) view.findViewById(R.id.tvChangeCategory);
        TextView customDesignText = (TextView) view.findViewById(R.id.tvCustomDesign);
        businessRecycler = (RecyclerView) view.findViewById(R.id.rvBusiness);
        subBusinessRecycler = (RecyclerView) view.findViewById(R.id.rvSubBusiness);
        greetingsRecycler = (RecyclerView) view.findViewById(R.id.rvGreetings);
        greetingsNewRecycler = (RecyclerView) view.findViewById(R.id.rvGreetingsNew);
        businessCategoryRecycler = (RecyclerView) view.findViewById(R.id.rvBusinessCategory);
        customDesignLayout = (LinearLayout) view.findViewById(R.id.llCustomDesign);
        subCategoriesLayout = (LinearLayout) view.findViewById(R.id.linearSubCategories);
        categoryLayout = (LinearLayout) view.findViewById(R.id.linearCategory);
        LinearLayout noData = (LinearLayout) view.findViewById(R.id.nodataLayout);
        noDataLayout = noData;
        Intrinsics.checkNotNull(noData);
        // These two views are looked up inside the no-data layout, which must exist or the check
        // above throws.
        TextView messageView = (TextView) noData.findViewById(R.id.tvMsg);
        View noDataView = noDataLayout;
        Intrinsics.checkNotNull(noDataView);
        TextView createPostButton = (TextView) noDataView.findViewById(R.id.btnCreatePost);
        videoPostRecycler = (RecyclerView) view.findViewById(R.id.rvVideoPost);
        TextView searchText = (TextView) view.findViewById(R.id.etSearch);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        swipeRefresh = refreshLayout;
        Intrinsics.checkNotNull(refreshLayout);
        // Pull-to-refresh events go to a DispatchCallback that holds this fragment.
        refreshLayout.setOnRefreshListener(new DispatchCallback(6, this));
        LinearLayout addBusiness = this.addBusinessLayout;
        Intrinsics.checkNotNull(addBusiness);
        // The listener gets the layout and this fragment, and it opens the add-business pager from
        // the fragment's activity.
        addBusiness.setOnClickListener(new AddBusinessClickListener(addBusiness, this));
        View search = this.searchLayout;
        Intrinsics.checkNotNull(search);
        // Search, view all and editable poster share BusinessCategoryClickListener, with indexes
        // 0, 1 and 2. Change category, view all posters and ready-made poster share
        // SelectCategoryClickListener in the same way.
        search.setOnClickListener(new BusinessCategoryClickListener(this, 0));
        TextView description = descriptionView;
        Intrinsics.checkNotNull(description);
        description.setText(requireActivity().getResources().getString(R.string.txt_add_business_description));
        View changeCategory = changeCategoryView;
        Intrinsics.checkNotNull(changeCategory);
        changeCategory.setOnClickListener(new SelectCategoryClickListener(this, 0));
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // The store and the token must be set before the fetch below, which checks both and throws
        // if either is null.
        PreferenceStore preferenceStore = new PreferenceStore(activity);
        preferences = preferenceStore;
        userToken = preferenceStore.sharedPreferences.getString("user_token", null);
        // The request is queued before the shimmer is found and started, and before the remaining
        // listeners are attached.
        fetchBusinessCategories();
        new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view.findViewById(R.id.simmmerlayout);
        shimmerLayout = shimmer;
        Intrinsics.checkNotNull(shimmer);
        shimmer.startShimmer();
        View viewAll = viewAllView;
        Intrinsics.checkNotNull(viewAll);
        viewAll.setOnClickListener(new BusinessCategoryClickListener(this, 1));
        View viewAllPoster = viewAllPosterView;
        Intrinsics.checkNotNull(viewAllPoster);
        viewAllPoster.setOnClickListener(new SelectCategoryClickListener(this, 1));
        View editablePoster = this.editablePosterLayout;
        Intrinsics.checkNotNull(editablePoster);
        editablePoster.setOnClickListener(new BusinessCategoryClickListener(this, 2));
        View readyMadePoster = this.readyMadePosterLayout;
        Intrinsics.checkNotNull(readyMadePoster);
        readyMadePoster.setOnClickListener(new SelectCategoryClickListener(this, 2));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is fetched again only when the helper reports isChangeBusiness for the
        // preferences. Otherwise returning to the screen keeps the current list.
        if (androidx.activity.result.d_2.z(this.preferences, "isChangeBusiness")) {
            fetchBusinessCategories();
        }
    }
}

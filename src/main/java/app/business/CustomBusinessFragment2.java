/*
 * Binds the screen's views, starts a loading shimmer, requests business category data and wires
 * each clickable area to its listener. onCreateView first creates sessionPrefs and reads the user
 * token, then calls fetchBusinessCategories. That method reads the current business and political
 * business from the session preferences and sends their ids, with the token, language and country,
 * in one getBusinessCategoryData request. The response is handled by three callback objects bound
 * to this fragment. onResume requests the data again when the isChangeBusiness check passes.
 */
package app.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BusinessCategoryAdapter4;
import app.adapter.TrendingAdapter;
import app.category.response.SubCategoryResponse;
import app.listeners.DispatchCallback;
import app.model.BusinessInfo;
import app.model.BusinessPhotoImage;
import app.model.BusinessSubCategory;
import app.model.BusinessSubCategoryPost;
import app.model.GreetingsPost;
import app.model.PoliticalBusinessItem;
import app.network2.ApiClient;
import app.prefs.PreferenceStore;
import com.obbelio.app.R;
import com.obbelio.app.activity.AddBusinessPagerActivity;
import com.obbelio.app.api.RestApis;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CustomBusinessFragment2 extends Fragment {

    public String selectedCategory;
    public ArrayList<BusinessPhotoImage> businesses;
    public ArrayList<BusinessSubCategory> subBusinesses;
    public ArrayList<GreetingsPost> greetings;
    public String selectedSubCategory;
    public static final int INITIAL_INDEX;
    public TextView addBusinessText;
    public TextView businessDescText;
    public TrendingAdapter trendingAdapter;
    public BusinessCategoryAdapter4 subBusinessAdapter;
    public LinearLayout addBusinessLayout;
    public LinearLayout businessLayout;
    public LinearLayout searchLayout;
    public LinearLayout readyMadePosterLayout;
    public LinearLayout editablePosterLayout;
    public TextView titleText;
    public TextView viewAllText;
    public TextView viewAllPosterText;
    public TextView changeCategoryText;
    public RecyclerView businessRecycler;
    public RecyclerView subBusinessRecycler;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView greetingsRecycler;
    public RecyclerView greetingsNewRecycler;
    public RecyclerView businessCategoryRecycler;
    public RecyclerView videoPostRecycler;
    public ArrayList<BusinessSubCategoryPost> greetingsNew;
    public LinearLayout customDesignLayout;
    /**
     * Created in onCreateView; fetchBusinessCategories and onResume dereference it, so neither may
     * run before that.
     */
    public PreferenceStore sessionPrefs;
    public LinearLayout noDataLayout;
    public LinearLayout posterLayout;
    public TextView noDataMessage;
    public ArrayList<SubCategoryResponse> businessCategories;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * User token from the session; it must be non-null when fetchBusinessCategories runs, or the
     * not-null check throws.
     */
    public String userToken;
    public LinearLayout subCategoriesLayout;
    public LinearLayout categoryLayout;
    public LinearLayout posterTypeLayout;

    /**
     * Builds the request from saved session data. When d_2.fromJson returns null for either entry,
     * that id stays an empty string and is still sent. The token, language and country, by
     * contrast, must be present, because each fails its not-null check otherwise.
     */
    public final void fetchBusinessCategories() {

        String businessCategoryNumber = "";
        SharedPreferences prefs = requireActivity().getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        String businessInfo = prefs.getString("current_business", null);
        BusinessInfo business;
        business = androidx.activity.result.d_2.fromJson(BusinessInfo.class, businessInfo);
        if (business != null) {
            businessCategoryNumber = String.valueOf(business.getBusiness_category());

        }


        String politicalId = "";
        SharedPreferences prefs1 = requireActivity().getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        String politicalInfo = prefs1.getString("current_political_business", null);
        PoliticalBusinessItem govtId;
        govtId = androidx.activity.result.d_2.fromJson(PoliticalBusinessItem.class, politicalInfo);
        if (govtId != null) {
            politicalId = String.valueOf(govtId.getPb_pc_id());
        }

        // Both ids are read again on every call, so a business saved into the session since the
        // last call is used the next time this runs.
        RestApis apis = ApiClient.getRestApis();
        String token = this.userToken;
        Intrinsics.checkNotNull(token);
        String language = this.sessionPrefs.preferences.getString("set_user_language", null);
        Intrinsics.checkNotNull(language);
        String country = this.sessionPrefs.preferences.getString("user_country", null);
        Intrinsics.checkNotNull(country);
        // The three callback objects are each built with this fragment; the handling of the
        // response lives in them, not here.
        ApiClient.enqueue(apis.getBusinessCategoryData(token, "2", language, country, businessCategoryNumber, politicalId), new BusinessPhotosUpdater(this), new RefreshCallback(this), new ShowDialogAction(this));
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_custom_business, container, false);
        this.addBusinessLayout = view.findViewById(R.id.linearAddBusiness);
        this.addBusinessText = view.findViewById(R.id.tvAddBusiness);
        this.businessLayout = view.findViewById(R.id.linearBusiness);
        this.businessDescText = view.findViewById(R.id.tvbusinessdesc);
        this.readyMadePosterLayout = view.findViewById(R.id.linearReadyMadePoster);
        this.editablePosterLayout = view.findViewById(R.id.linearEditablePoster);
        this.titleText = view.findViewById(R.id.tvTitle);
        this.viewAllText = view.findViewById(R.id.tvViewAll);
        this.viewAllPosterText = view.findViewById(R.id.tvViewAllPoster);
        this.changeCategoryText = view.findViewById(R.id.tvChangeCategory);
        TextView customDesignText = view.findViewById(R.id.tvCustomDesign);
        this.businessRecycler = view.findViewById(R.id.rvBusiness);
        this.subBusinessRecycler = view.findViewById(R.id.rvSubBusiness);
        this.greetingsRecycler = view.findViewById(R.id.rvGreetings);
        this.greetingsNewRecycler = view.findViewById(R.id.rvGreetingsNew);
        this.businessCategoryRecycler = view.findViewById(R.id.rvBusinessCategory);
        this.customDesignLayout = view.findViewById(R.id.llCustomDesign);
        this.noDataLayout = view.findViewById(R.id.nodataLayout);
        this.searchLayout = view.findViewById(R.id.llSearch);
        this.subCategoriesLayout = view.findViewById(R.id.linearSubCategories);
        this.categoryLayout = view.findViewById(R.id.linearCategory);
        this.videoPostRecycler = view.findViewById(R.id.rvVideoPost);
        LinearLayout noData = this.noDataLayout;
        Intrinsics.checkNotNull(noData);
        // tvMsg is looked up inside noDataLayout rather than the whole view, so the message view
        // comes from that layout.
        this.noDataMessage = noData.findViewById(R.id.tvMsg);
        TextView eTSearch = view.findViewById(R.id.etSearch);
        LinearLayout noDataContainer = this.noDataLayout;
        Intrinsics.checkNotNull(noDataContainer);
        TextView btnCreatePost = noDataContainer.findViewById(R.id.btnCreatePost);
        this.posterLayout = view.findViewById(R.id.linearPoster);
        this.posterTypeLayout = view.findViewById(R.id.linearPosterType);
        this.shimmerLayout = view.findViewById(R.id.simmmerlayout);
        ShimmerFrameLayout shimmer = this.shimmerLayout;
        Intrinsics.checkNotNull(shimmer);
        // The shimmer starts as soon as the view exists, before the data request below is made.
        shimmer.startShimmer();
        this.swipeRefresh = view.findViewById(R.id.swipeRefresh);
        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        Intrinsics.checkNotNull(refreshLayout);
        refreshLayout.setOnRefreshListener(new DispatchCallback(9, this));
        TextView addText = this.addBusinessText;
        Intrinsics.checkNotNull(addText);
        addText.setText(this.getString(R.string.lbl_tv_add_political_name));

        View clickTarget = this.changeCategoryText;
        Intrinsics.checkNotNull(clickTarget);
        // The integer given to CategoryClickListener and SearchClickListener differs per view: 0
        // here and for the search bar, 1 for the two view-all texts, 2 for the editable and
        // ready-made poster layouts.
        clickTarget.setOnClickListener(new CategoryClickListener(this, 0));
        LinearLayout addLayout = this.addBusinessLayout;
        Intrinsics.checkNotNull(addLayout);
        final View clickedAddLayout = addLayout;
        // Opens AddBusinessPagerActivity with the currentItem extra set to 1 by
        // PagerItemInitializer. It starts from the host activity with request code -1, and a
        // negative request code makes startActivityForResult behave like startActivity, so no
        // result comes back.
        addLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {

                LinearLayout clickedLayout = (LinearLayout) clickedAddLayout;
                Activity activity = CustomBusinessFragment2.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                Function1 initializer = PagerItemInitializer.INSTANCE;
                Intent intent = new Intent(activity, AddBusinessPagerActivity.class);
                initializer.invoke(intent);
                activity.startActivityForResult(intent, -1, null);
            }
        });
        clickTarget = this.searchLayout;
        Intrinsics.checkNotNull(clickTarget);
        clickTarget.setOnClickListener(new SearchClickListener(this, 0));

        TextView addProfileText = this.addBusinessText;
        Intrinsics.checkNotNull(addProfileText);
        addProfileText.setText(this.requireActivity().getResources().getString(R.string.lbl_add_profile));
        TextView descText = this.businessDescText;
        Intrinsics.checkNotNull(descText);
        descText.setText(this.requireActivity().getResources().getString(R.string.txt_add_political_description));
        FragmentActivity hostActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
        // sessionPrefs and userToken must be set before fetchBusinessCategories, which
        // dereferences both; calling the fetch before these lines would fail its checks.
        this.sessionPrefs = new PreferenceStore(hostActivity);
        this.userToken = this.sessionPrefs.preferences.getString("user_token", null);
        this.fetchBusinessCategories();

        this.requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false);
        clickTarget = this.viewAllText;
        Intrinsics.checkNotNull(clickTarget);
        clickTarget.setOnClickListener(new CategoryClickListener(this, 1));
        clickTarget = this.viewAllPosterText;
        Intrinsics.checkNotNull(clickTarget);
        clickTarget.setOnClickListener(new SearchClickListener(this, 1));
        clickTarget = this.editablePosterLayout;
        Intrinsics.checkNotNull(clickTarget);
        clickTarget.setOnClickListener(new CategoryClickListener(this, 2));
        clickTarget = this.readyMadePosterLayout;
        Intrinsics.checkNotNull(clickTarget);
        clickTarget.setOnClickListener(new SearchClickListener(this, 2));
        return view;
    }

    /**
     * The first request is made in onCreateView; after that, data is requested again on resume
     * only when the isChangeBusiness check returns true, and otherwise the existing data stays.
     */
    @Override
    public final void onResume() {
        super.onResume();
        boolean isChangeBusiness;
        isChangeBusiness = androidx.activity.result.d_2.z(sessionPrefs, "isChangeBusiness");
        if (isChangeBusiness)
        {
            fetchBusinessCategories();
        }

    }

    /**
     * Lists start empty rather than null, so code adding to them needs no null check.
     */
    public CustomBusinessFragment2() {
        this.businesses = new ArrayList<>();
        this.subBusinesses = new ArrayList<>();
        this.greetings = new ArrayList<>();
        new ArrayList<>();
        this.greetingsNew = new ArrayList<>();
        this.businessCategories = new ArrayList<>();
    }

    static {
        INITIAL_INDEX = 0;
    }
}

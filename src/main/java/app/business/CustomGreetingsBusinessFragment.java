/*
 * Builds the business custom-greetings screen: it inflates the layout, reads the user token from
 * preferences, binds the views to public fields, starts a shimmer placeholder and requests the
 * custom category posts. loadCustomPosts sends the token, a business post-type string and the
 * stored language and country to the REST API. It hands three callbacks to ApiClient.enqueue:
 * HomeDataHandler, FrameListRefreshHandler and StopLoadingAction, each built with this fragment.
 * The fields are public so those callback classes can reach the views, and they stay null until
 * onCreateView has run.
 */
package app.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CustomGreetingsBusinessFragment extends BaseFragment {
   public static final int INITIAL_PAGE = 0;
   public RecyclerView categoryRecycler;
   public LinearLayout categoryLayout;
   public RecyclerView videoPostsRecycler;
   public ArrayList<SubCategoryResponse> loadedItems = new ArrayList<>();
   public RecyclerView customVideoRecycler;
   public ArrayList<GreetingListResponse> loadedSections = new ArrayList<>();
   public RecyclerView customPostRecycler;
   public PreferenceStore preferences;
   public TextView headingView;
   public CustomCategoryAdapter adapter;
   public SwipeRefreshLayout swipeRefresh;
   public ShimmerFrameLayout shimmerLayout;
   /**
    * Created empty in the constructor and never null afterwards.
    */
   public ArrayList<CustomVideoCategoryResponse> greetingPosts;
   public RecyclerView greetingsRecycler;
   public TextView videoHeadingView;
   /**
    * Read once in onCreateView. It is null when no token is stored, and loadCustomPosts then
    * throws at its checkNotNull before any request is sent.
    */
   public String userToken;
   public LinearLayout searchLayout;

   public CustomGreetingsBusinessFragment() {
      new ArrayList<>();
      this.greetingPosts = new ArrayList<>();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the view is returned and the fragment container attaches it.
      View view = inflater.inflate(R.layout.fragment_custom_greetings_business, container, false);
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      // Must be created before the token read below and before loadCustomPosts, which reads
      // language and country from it.
      this.preferences = new PreferenceStore(activity);
      this.userToken = this.preferences.prefs.getString("user_token", null);
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view.findViewById(R.id.simmmerlayout);
      this.shimmerLayout = shimmer;
      // Throws a NullPointerException if the layout has no view with this id, so the shimmer can
      // be started without further checks.
      Intrinsics.checkNotNull(shimmer);
      shimmer.startShimmer();
      this.customPostRecycler = (RecyclerView) view.findViewById(R.id.rvCustomPost);
      TextView searchField = (TextView) view.findViewById(R.id.etSearch);
      LinearLayout noDataLayout = (LinearLayout) view.findViewById(R.id.nodataLayout);
      this.searchLayout = (LinearLayout) view.findViewById(R.id.llSearch);
      this.headingView = (TextView) view.findViewById(R.id.tvHeading);
      this.videoHeadingView = (TextView) view.findViewById(R.id.tvVideoHeading);
      this.categoryRecycler = (RecyclerView) view.findViewById(R.id.rvCustomCategoryPost);
      this.videoPostsRecycler = (RecyclerView) view.findViewById(R.id.rvVideoPost);
      this.customVideoRecycler = (RecyclerView) view.findViewById(R.id.rvCustomVideoPost);
      this.greetingsRecycler = (RecyclerView) view.findViewById(R.id.rvGreetingsNew);
      this.categoryLayout = (LinearLayout) view.findViewById(R.id.linearCustomCategorry);
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
      // Kept in a field because StopLoadingAction later clears its refreshing state.
      this.swipeRefresh = refreshLayout;
      Intrinsics.checkNotNull(refreshLayout);
      // Pull-to-refresh is routed through DispatchCallback with this fragment.
      refreshLayout.setOnRefreshListener(new DispatchCallback(7, this));
      // The first load starts only after every field the callbacks read has been bound.
      this.loadCustomPosts();
      View search = this.searchLayout;
      Intrinsics.checkNotNull(search);
      // Clicks on the search row go to ViewClickRouter with this fragment.
      search.setOnClickListener(new ViewClickRouter(this, 2));
      return view;
   }

   /**
    * Every argument is null-checked, so this may run only after onCreateView has set preferences
    * and userToken, and only once language and country are stored. Otherwise a
    * NullPointerException is thrown before any request is queued.
    */
   public final void loadCustomPosts() {
      RestApis apis = ApiClient.getRestApis();
      String token = this.userToken;
      Intrinsics.checkNotNull(token);
      String postType = this.getString(R.string.post_type_business);
      Intrinsics.checkNotNullExpressionValue(postType, "getString(...)");
      PreferenceStore prefs = this.preferences;
      Intrinsics.checkNotNull(prefs);
      String language = prefs.getString("set_user_language");
      Intrinsics.checkNotNull(language);
      PreferenceStore prefs1 = this.preferences;
      Intrinsics.checkNotNull(prefs1);
      String country = prefs1.getString("user_country");
      Intrinsics.checkNotNull(country);
      // The request is queued with three callbacks that receive this fragment; StopLoadingAction
      // stops the loading UI and shows a no-internet dialog.
      ApiClient.enqueue(apis.getCustomCategoryPosts(token, postType, language, country), new HomeDataHandler(this), new FrameListRefreshHandler(this), new StopLoadingAction(this));
   }
}

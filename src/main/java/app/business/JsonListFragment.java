/*
 * Fragment that lists UploadImage items returned by the getJsons endpoint. On view creation it
 * reads the session token from shared preferences, binds its views and sends the first request
 * through ApiClient. The outcome goes to one of three inner callbacks: JsonsLoadedCallback fills a
 * ThemeItemAdapter or shows the no-data layout, while JsonsErrorCallback and JsonsFailureCallback
 * only end the loading state. All three stop and hide the shimmer placeholder and stop the
 * swipe-refresh spinner, and they depend on the view fields that onCreateView assigns.
 */
package app.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ThemeItemAdapter;
import app.listeners.MultiCallback2;
import app.model.LoadJsonDataResponse;
import app.model.UploadImage;
import app.network2.ApiClient;
import app.session.helpers.ViewExtensionsKt;

import com.obbelio.app.R;
import com.obbelio.app.api.RestApis;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonListFragment extends BaseFragment {
    public static final int INITIAL_STATE = 0;
    /**
     * Toggled by JsonsLoadedCallback: shown for an empty list and hidden for a non-empty one.
     */
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Session token read once in onCreateView; it is null when no token is stored.
     */
    public String userToken;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot set to false because the fragment framework attaches the
        // returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_custom_editor, viewGroup, false);
        Context requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // loadJsonList needs a stored "user_token"; without one
        // its checkNotNull throws.
        SharedPreferences sharedPreferences = requireActivity.getSharedPreferences("com.obbelio.app.session", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // Read once per view creation, so a token saved later is only picked up when the view is
        // recreated.
        this.userToken = sharedPreferences.getString("user_token", null);
        this.noDataLayout = (LinearLayout) inflate.findViewById(R.id.rlNoData);
        this.swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipeRefresh);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_jsonList);
        // The view ids must match the inflated layout; a missing id leaves the field null, and a
        // later checkNotNull in a callback then throws.
        this.shimmerLayout = (ShimmerFrameLayout) inflate.findViewById(R.id.simmmerlayout);
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        Intrinsics.checkNotNull(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new MultiCallback2(5, this));
        // The first request starts here, after every view field has been assigned, because the
        // callbacks dereference those fields.
        loadJsonList();
        return inflate;
    }

    /**
     * Sends getJsons with the stored token and routes the outcome to the three inner callbacks:
     * the parsed response, an error message, or a failure that carries no argument.
     */
    public final void loadJsonList() {
        RestApis api = ApiClient.getRestApis();
        String str = this.userToken;
        Intrinsics.checkNotNull(str);
        ApiClient.enqueue(api.getJsons(str), new JsonsLoadedCallback(), new JsonsErrorCallback(), new JsonsFailureCallback());
    }

    // Receives the loaded JSON list and shows it, or the empty state
    public final class JsonsLoadedCallback extends Lambda implements Function1 {
        public JsonsLoadedCallback() {
            // Arity 1 for the Kotlin Lambda base; the single argument is the LoadJsonDataResponse.
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            LoadJsonDataResponse loadJsonDataResponse = (LoadJsonDataResponse) obj;
            Intrinsics.checkNotNullParameter(loadJsonDataResponse, "it");
            ShimmerFrameLayout shimmerFrameLayout = JsonListFragment.this.shimmerLayout;
            Intrinsics.checkNotNull(shimmerFrameLayout);
            shimmerFrameLayout.stopShimmer();
            ShimmerFrameLayout shimmerFrameLayout2 = JsonListFragment.this.shimmerLayout;
            Intrinsics.checkNotNull(shimmerFrameLayout2);
            // stopShimmer halts the animation, hideShimmer removes the shimmer effect, and GONE
            // frees the layout space the placeholder took.
            shimmerFrameLayout2.hideShimmer();
            ShimmerFrameLayout shimmerFrameLayout3 = JsonListFragment.this.shimmerLayout;
            Intrinsics.checkNotNull(shimmerFrameLayout3);
            shimmerFrameLayout3.setVisibility(View.GONE);
            ArrayList<UploadImage> data = loadJsonDataResponse.getData();
            // A null data list throws NullPointerException before either the empty view or the
            // list is updated, leaving the shimmer already hidden.
            Intrinsics.checkNotNull(data);
            // Empty result: the no-data layout is shown and the recycler is hidden, but the
            // recycler's old adapter stays attached.
            if (data.isEmpty()) {
                LinearLayout linearLayout = JsonListFragment.this.noDataLayout;
                Intrinsics.checkNotNull(linearLayout);
                ViewExtensionsKt.show(linearLayout);
                RecyclerView recyclerView = JsonListFragment.this.recyclerView;
                Intrinsics.checkNotNull(recyclerView);
                ViewExtensionsKt.hide(recyclerView);
            } else {
                LinearLayout linearLayout2 = JsonListFragment.this.noDataLayout;
                Intrinsics.checkNotNull(linearLayout2);
                ViewExtensionsKt.hide(linearLayout2);
                RecyclerView recyclerView2 = JsonListFragment.this.recyclerView;
                Intrinsics.checkNotNull(recyclerView2);
                ViewExtensionsKt.show(recyclerView2);
                RecyclerView recyclerView3 = JsonListFragment.this.recyclerView;
                Intrinsics.checkNotNull(recyclerView3);
                // setHasFixedSize tells RecyclerView that adapter changes do not alter its own
                // size, so it can skip some layout passes.
                recyclerView3.setHasFixedSize(true);
                JsonListFragment jsonListFragment = JsonListFragment.this;
                FragmentActivity requireActivity = jsonListFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                ArrayList<UploadImage> data2 = loadJsonDataResponse.getData();
                Intrinsics.checkNotNull(data2);
                // A new adapter is built on each successful load, replacing the previous list
                // entirely.
                ThemeItemAdapter themeItemAdapter = new ThemeItemAdapter(requireActivity, data2);
                RecyclerView recyclerView4 = JsonListFragment.this.recyclerView;
                Intrinsics.checkNotNull(recyclerView4);
                recyclerView4.setAdapter(themeItemAdapter);
            }
            SwipeRefreshLayout swipeRefreshLayout = JsonListFragment.this.swipeRefreshLayout;
            Intrinsics.checkNotNull(swipeRefreshLayout);
            // The refresh spinner stops for both empty and non-empty results.
            swipeRefreshLayout.setRefreshing(false);
            return Unit.INSTANCE;
        }
    }

    // Receives an error message and stops the loading state
    public final class JsonsErrorCallback extends Lambda implements Function1 {
        public JsonsErrorCallback() {
            // Arity 1; the argument is the error text, which must be non-null but is never shown
            // to the user.
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((String) obj, "it");
            // Only the loading state is cleared; the no-data layout and the recycler keep whatever
            // they showed before the request.
            ShimmerFrameLayout shimmerFrameLayout = JsonListFragment.this.shimmerLayout;
            Intrinsics.checkNotNull(shimmerFrameLayout);
            shimmerFrameLayout.stopShimmer();
            ShimmerFrameLayout shimmerFrameLayout2 = JsonListFragment.this.shimmerLayout;
            Intrinsics.checkNotNull(shimmerFrameLayout2);
            shimmerFrameLayout2.hideShimmer();
            ShimmerFrameLayout shimmerFrameLayout3 = JsonListFragment.this.shimmerLayout;
            Intrinsics.checkNotNull(shimmerFrameLayout3);
            shimmerFrameLayout3.setVisibility(View.GONE);
            SwipeRefreshLayout swipeRefreshLayout = JsonListFragment.this.swipeRefreshLayout;
            Intrinsics.checkNotNull(swipeRefreshLayout);
            swipeRefreshLayout.setRefreshing(false);
            return Unit.INSTANCE;
        }
    }

    // Called when the request fails; stops the loading state
    public final class JsonsFailureCallback extends Lambda implements Function0 {
        public JsonsFailureCallback() {
            // Arity 0, because a failure carries no argument.
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // Same teardown as the error callback, so after a failure the previous list, or the
            // no-data view, stays on screen.
            ShimmerFrameLayout shimmerFrameLayout = JsonListFragment.this.shimmerLayout;
            Intrinsics.checkNotNull(shimmerFrameLayout);
            shimmerFrameLayout.stopShimmer();
            ShimmerFrameLayout shimmerFrameLayout2 = JsonListFragment.this.shimmerLayout;
            Intrinsics.checkNotNull(shimmerFrameLayout2);
            shimmerFrameLayout2.hideShimmer();
            ShimmerFrameLayout shimmerFrameLayout3 = JsonListFragment.this.shimmerLayout;
            Intrinsics.checkNotNull(shimmerFrameLayout3);
            shimmerFrameLayout3.setVisibility(View.GONE);
            SwipeRefreshLayout swipeRefreshLayout = JsonListFragment.this.swipeRefreshLayout;
            Intrinsics.checkNotNull(swipeRefreshLayout);
            swipeRefreshLayout.setRefreshing(false);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Binds a category response to the sections of CustomGreetingsBusinessFragment2 and then clears
 * its loading indicators. When the fragment is visible and the status is true, each list in the
 * response fills its own recycler: categories, greetings kept in recentItems, custom video data
 * kept in categoryItems, video categories kept in pendingItems, and test greetings. Each section
 * is checked on its own, so an empty list affects only its own views. The shimmer and spinner are
 * cleared on every visible path and in the catch block. When the fragment is not visible, nothing
 * is touched.
 */
package app.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.adapter.CategorySectionAdapter;
import app.adapter.CustomCategoryAdapter;
import app.adapter.GreetingsCategoryAdapter;
import app.category.response.SubCategoryResponse;
import app.model.CustomCategoryItem;
import app.model.CustomCategoryResponse;
import app.model.CustomGreetingListResponse;
import app.model.CustomVideoCategoryResponse;
import app.model.GreetingListResponse;
import app.session.helpers.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeDataHandler2 extends Lambda<Unit> implements Function1<CustomCategoryResponse, Unit> {
    /**
     * Fragment whose view fields and list fields (recentItems, categoryItems, pendingItems,
     * categoryAdapter) this callback reads and writes.
     */
    public final CustomGreetingsBusinessFragment2 fragment;

    public HomeDataHandler2(CustomGreetingsBusinessFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(CustomCategoryResponse customCategoryResponse) {
        Intrinsics.checkNotNullParameter(customCategoryResponse, "it");
        // Any exception raised while binding is swallowed, so the callback still returns Unit. The
        // sections after the failing step are then left as they were, but the loading indicators
        // are still cleared.
        try {
            // A hidden or detached fragment gets no updates at all, not even the indicator
            // clearing further down.
            if (fragment.isVisible()) {
                Boolean bool = customCategoryResponse.getStatus();
                // A null status throws here and is caught below, so nothing is shown and the
                // indicators are cleared there.
                Intrinsics.checkNotNull(bool);
                // A false status skips every section and goes straight to the clearing steps after
                // this block.
                if (bool) {
                    // Empty category data leaves categoryLayout, headingText and postRecyclerView
                    // unchanged from any earlier bind.
                    if (!customCategoryResponse.getData().isEmpty()) {
                        LinearLayout linearLayout = fragment.categoryLayout;
                        Intrinsics.checkNotNull(linearLayout);
                        ViewExtensionsKt.show(linearLayout);

                        TextView textView = fragment.headingText;
                        Intrinsics.checkNotNull(textView);
                        ViewExtensionsKt.show(textView);

                        customCategoryResponse.getData();
                        fragment.getClass();
                        // requireActivity throws if the fragment has lost its activity. The catch
                        // swallows that exception, so every later section stays unbound.
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        ArrayList<CustomCategoryItem> data = customCategoryResponse.getData();
                        fragment.categoryAdapter = new CustomCategoryAdapter(requireActivity, data);
                        RecyclerView recyclerView = fragment.postRecyclerView;
                        Intrinsics.checkNotNull(recyclerView);
                        recyclerView.setAdapter(fragment.categoryAdapter);
                    }

                    // recentItems is only replaced when the greeting list is non-empty, so an
                    // empty list keeps the previous list and adapter.
                    if (!customCategoryResponse.getGreeting().isEmpty()) {
                        fragment.recentItems = customCategoryResponse.getGreeting();
                        LinearLayout linearLayout = fragment.categoryLayout;
                        Intrinsics.checkNotNull(linearLayout);
                        ViewExtensionsKt.show(linearLayout);
                        if (!fragment.recentItems.isEmpty()) {
                            RecyclerView recyclerView = fragment.loadCustomPosts;
                            Intrinsics.checkNotNull(recyclerView);
                            FragmentActivity activity = fragment.getActivity();
                            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                            FragmentActivity requireActivity1 = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity1, "requireActivity(...)");
                            ArrayList<GreetingListResponse> result = fragment.recentItems;
                            CategoryAdapter adapter = new CategoryAdapter(requireActivity1, result);
                            RecyclerView recyclerView2 = fragment.loadCustomPosts;
                            Intrinsics.checkNotNull(recyclerView2);
                            recyclerView2.setAdapter(adapter);
                            RecyclerView recyclerView3 = fragment.loadCustomPosts;
                            Intrinsics.checkNotNull(recyclerView3);
                            ViewExtensionsKt.show(recyclerView3);
                        } else {
                            RecyclerView recyclerView4 = fragment.loadCustomPosts;
                            Intrinsics.checkNotNull(recyclerView4);
                            ViewExtensionsKt.hide(recyclerView4);
                        }
                    }

                    // categoryItems is replaced even when the new list is empty. In that case
                    // customPostList has its old adapter removed.
                    fragment.categoryItems = customCategoryResponse.getCustom_video_data();
                    // For two items, the list gets a new vertical layout manager and a media
                    // CategoryAdapter. For zero, setAdapter(null) empties it, but its visibility
                    // is left as it was.
                    if (fragment.categoryItems.size() > 0) {
                        RecyclerView recyclerView = fragment.customPostList;
                        Intrinsics.checkNotNull(recyclerView);
                        FragmentActivity requireActivity = fragment.requireActivity();
                        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity));

                        requireActivity = fragment.requireActivity();
                        ArrayList<SubCategoryResponse> result = fragment.categoryItems;
                        // This CategoryAdapter comes from app.media.adapters, not the app.adapter
                        // class used for the greeting list above.
                        app.media.adapters.CategoryAdapter adapter = new app.media.adapters.CategoryAdapter(requireActivity, result);
                        RecyclerView recyclerView2 = fragment.customPostList;
                        Intrinsics.checkNotNull(recyclerView2);
                        recyclerView2.setAdapter(adapter);
                    } else {
                        RecyclerView recyclerView = fragment.customPostList;
                        Intrinsics.checkNotNull(recyclerView);
                        recyclerView.setAdapter(null);
                    }

                    // pendingItems is replaced on every true status. Three video categories, for
                    // example, show videoHeadingText and attach a GreetingsCategoryAdapter without
                    // changing videoPostList's visibility, while zero hides both the heading and
                    // the list.
                    fragment.pendingItems = customCategoryResponse.getCustom_video_category();
                    if (fragment.pendingItems.size() > 0) {
                        TextView textView = fragment.videoHeadingText;
                        Intrinsics.checkNotNull(textView);
                        ViewExtensionsKt.show(textView);

                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        ArrayList<CustomVideoCategoryResponse> responses = fragment.pendingItems;
                        GreetingsCategoryAdapter adapter = new GreetingsCategoryAdapter(requireActivity, responses);
                        RecyclerView recyclerView = fragment.videoPostList;
                        Intrinsics.checkNotNull(recyclerView);
                        recyclerView.setAdapter(adapter);
                    } else {
                        TextView textView = fragment.videoHeadingText;
                        Intrinsics.checkNotNull(textView);
                        ViewExtensionsKt.hide(textView);
                        RecyclerView recyclerView = fragment.videoPostList;
                        Intrinsics.checkNotNull(recyclerView);
                        ViewExtensionsKt.hide(recyclerView);
                    }

                    // The test greetings are attached straight from the response and not kept on
                    // the fragment. An empty list hides greetingsPostList.
                    if (!customCategoryResponse.getTestGreetings().isEmpty()) {
                        RecyclerView recyclerView = fragment.greetingsPostList;
                        Intrinsics.checkNotNull(recyclerView);
                        FragmentActivity activity = fragment.getActivity();
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        FragmentActivity requireActivity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");

                        ArrayList<CustomGreetingListResponse> result = customCategoryResponse.getTestGreetings();
                        CategorySectionAdapter adapter = new CategorySectionAdapter(requireActivity, result);
                        RecyclerView recyclerView2 = fragment.greetingsPostList;
                        Intrinsics.checkNotNull(recyclerView2);
                        recyclerView2.setAdapter(adapter);
                        RecyclerView recyclerView3 = fragment.greetingsPostList;
                        Intrinsics.checkNotNull(recyclerView3);
                        recyclerView3.setNestedScrollingEnabled(false);
                        RecyclerView recyclerView4 = fragment.greetingsPostList;
                        Intrinsics.checkNotNull(recyclerView4);
                        ViewExtensionsKt.show(recyclerView4);
                    } else {
                        RecyclerView recyclerView = fragment.greetingsPostList;
                        Intrinsics.checkNotNull(recyclerView);
                        ViewExtensionsKt.hide(recyclerView);
                    }

                    SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
                    Intrinsics.checkNotNull(swipeRefreshLayout);
                    swipeRefreshLayout.setRefreshing(false);

                    ShimmerFrameLayout shimmerFrameLayout = fragment.shimmerLayout;
                    Intrinsics.checkNotNull(shimmerFrameLayout);
                    shimmerFrameLayout.stopShimmer();

                    View view = fragment.shimmerLayout;
                    Intrinsics.checkNotNull(view);
                    // The placeholder takes no layout space.
                    view.setVisibility(View.GONE);
                }
                // Runs for both a true and a false status, so every visible reply ends with the
                // shimmer stopped and removed and the spinner off.
                ShimmerFrameLayout shimmerFrameLayout = fragment.shimmerLayout;
                Intrinsics.checkNotNull(shimmerFrameLayout);
                shimmerFrameLayout.stopShimmer();

                View view = fragment.shimmerLayout;
                Intrinsics.checkNotNull(view);
                view.setVisibility(View.GONE);

                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
                Intrinsics.checkNotNull(swipeRefreshLayout);
                swipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception ignored) {
            // Unlike the main path, these views are null-checked, because the exception may have
            // come from one of them being null.
            ShimmerFrameLayout shimmerFrameLayout = fragment.shimmerLayout;
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            }
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        // Returned on every path, including after a swallowed exception.
        return Unit.INSTANCE;
    }
}

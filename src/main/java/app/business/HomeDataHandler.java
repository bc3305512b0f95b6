/*
 * Fills the CustomGreetingsBusinessFragment screen from one CustomCategoryResponse. Custom
 * categories, greeting sections, custom video items, video categories and test greetings each go
 * to their own RecyclerView with a newly built adapter. Work happens only while the fragment is
 * visible and, for the sections, only when the response status is true. Each section is handled on
 * its own, and an empty list either leaves the earlier content or hides the view, depending on the
 * section. Once the fragment is visible, the shimmer placeholder and swipe-refresh spinner are
 * stopped at the end, and an exception in the body is logged and followed by the same teardown.
 */
package app.business;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeDataHandler extends Lambda implements Function1 {
    /**
     * The fragment whose views and list fields this handler writes; it is kept for the handler's
     * lifetime.
     */
    public final CustomGreetingsBusinessFragment owner;

    public HomeDataHandler(CustomGreetingsBusinessFragment customGreetingsBusinessFragment) {
        super(1);
        this.owner = customGreetingsBusinessFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CustomCategoryResponse customCategoryResponse = (CustomCategoryResponse) obj;
        // This check sits outside the try block, so a null response throws out of invoke instead
        // of reaching the catch below.
        Intrinsics.checkNotNullParameter(customCategoryResponse, "it");
        try {
            CustomGreetingsBusinessFragment customGreetingsBusinessFragment2 = this.owner;
            // When the fragment is not visible, nothing is changed, including the shimmer and
            // spinner, which keep their current state.
            if (customGreetingsBusinessFragment2.isVisible()) {
                Boolean valueOf = customCategoryResponse.getStatus();
                // A null status throws NullPointerException, which the catch turns into a logged
                // error plus the loading teardown; no section is filled.
                Intrinsics.checkNotNull(valueOf);
                if (valueOf.booleanValue()) {
                    // Custom categories: when this list is empty, customPostRecycler keeps
                    // whatever adapter and visibility it had from an earlier response.
                    if (!customCategoryResponse.getData().isEmpty()) {
                        LinearLayout linearLayout = customGreetingsBusinessFragment2.categoryLayout;
                        Intrinsics.checkNotNull(linearLayout);
                        ViewExtensionsKt.show(linearLayout);
                        // The heading is shown together with categoryLayout only when this section
                        // has data; a response with only greetings shows categoryLayout but not
                        // headingView.
                        TextView textView = customGreetingsBusinessFragment2.headingView;
                        Intrinsics.checkNotNull(textView);
                        ViewExtensionsKt.show(textView);
                        customCategoryResponse.getData();
                        customGreetingsBusinessFragment2.getClass();
                        FragmentActivity requireActivity = customGreetingsBusinessFragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        ArrayList<CustomCategoryItem> data = customCategoryResponse.getData();
                        // Stored in the fragment field adapter, replacing any adapter from an
                        // earlier response, and then attached to customPostRecycler.
                        customGreetingsBusinessFragment2.adapter = new CustomCategoryAdapter(requireActivity, data);
                        RecyclerView recyclerView = customGreetingsBusinessFragment2.customPostRecycler;
                        Intrinsics.checkNotNull(recyclerView);
                        recyclerView.setAdapter(customGreetingsBusinessFragment2.adapter);
                    }
                    // Greeting sections: an empty list leaves loadedSections and categoryRecycler
                    // as they were; a non-empty one replaces loadedSections before the adapter is
                    // built from it.
                    if (!customCategoryResponse.getGreeting().isEmpty()) {
                        customGreetingsBusinessFragment2.loadedSections = customCategoryResponse.getGreeting();
                        LinearLayout linearLayout2 = customGreetingsBusinessFragment2.categoryLayout;
                        Intrinsics.checkNotNull(linearLayout2);
                        ViewExtensionsKt.show(linearLayout2);
                        if (!customGreetingsBusinessFragment2.loadedSections.isEmpty()) {
                            RecyclerView recyclerView2 = customGreetingsBusinessFragment2.categoryRecycler;
                            Intrinsics.checkNotNull(recyclerView2);
                            // A new vertical LinearLayoutManager is set before the adapter each
                            // time this branch runs, so the sections lay out as a single-column
                            // list.
                            recyclerView2.setLayoutManager(new LinearLayoutManager(customGreetingsBusinessFragment2.getActivity()));
                            FragmentActivity requireActivity2 = customGreetingsBusinessFragment2.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                            ArrayList<GreetingListResponse> arrayList = customGreetingsBusinessFragment2.loadedSections;
                            // This CategoryAdapter is the one from app.adapter; the video section
                            // below uses a different class with the same name from
                            // app.media.adapters.
                            CategoryAdapter categoryAdapter = new CategoryAdapter(requireActivity2, arrayList);
                            RecyclerView recyclerView3 = customGreetingsBusinessFragment2.categoryRecycler;
                            Intrinsics.checkNotNull(recyclerView3);
                            recyclerView3.setAdapter(categoryAdapter);
                            RecyclerView recyclerView4 = customGreetingsBusinessFragment2.categoryRecycler;
                            Intrinsics.checkNotNull(recyclerView4);
                            ViewExtensionsKt.show(recyclerView4);
                        } else {
                            RecyclerView recyclerView5 = customGreetingsBusinessFragment2.categoryRecycler;
                            Intrinsics.checkNotNull(recyclerView5);
                            ViewExtensionsKt.hide(recyclerView5);
                        }
                    }
                    // loadedItems is always replaced, even by an empty list. In that case
                    // videoPostsRecycler has its previous adapter removed.
                    customGreetingsBusinessFragment2.loadedItems = customCategoryResponse.getCustom_video_data();
                    // size() > 0 is the same test as !isEmpty(); if the response gives a null
                    // list, NullPointerException is thrown here and caught below.
                    if (customGreetingsBusinessFragment2.loadedItems.size() > 0) {
                        RecyclerView recyclerView6 = customGreetingsBusinessFragment2.videoPostsRecycler;
                        Intrinsics.checkNotNull(recyclerView6);
                        // requireActivity throws IllegalStateException if the fragment has been
                        // detached; the catch below then stops the loading views.
                        recyclerView6.setLayoutManager(new LinearLayoutManager(customGreetingsBusinessFragment2.requireActivity()));
                        FragmentActivity requireActivity3 = customGreetingsBusinessFragment2.requireActivity();
                        ArrayList<SubCategoryResponse> arrayList2 = customGreetingsBusinessFragment2.loadedItems;
                        app.media.adapters.CategoryAdapter categoryAdapter2 = new app.media.adapters.CategoryAdapter(requireActivity3, arrayList2);
                        RecyclerView recyclerView7 = customGreetingsBusinessFragment2.videoPostsRecycler;
                        Intrinsics.checkNotNull(recyclerView7);
                        recyclerView7.setAdapter(categoryAdapter2);
                    } else {
                        RecyclerView recyclerView = customGreetingsBusinessFragment2.videoPostsRecycler;
                        Intrinsics.checkNotNull(recyclerView);
                        recyclerView.setAdapter(null);
                    }
                    // Video categories: greetingPosts is replaced by the new list every time, like
                    // loadedItems above.
                    customGreetingsBusinessFragment2.greetingPosts = customCategoryResponse.getCustom_video_category();
                    if (customGreetingsBusinessFragment2.greetingPosts.size() > 0) {
                        TextView textView2 = customGreetingsBusinessFragment2.videoHeadingView;
                        Intrinsics.checkNotNull(textView2);
                        ViewExtensionsKt.show(textView2);
                        FragmentActivity requireActivity4 = customGreetingsBusinessFragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                        ArrayList<CustomVideoCategoryResponse> arrayList3 = customGreetingsBusinessFragment2.greetingPosts;
                        GreetingsCategoryAdapter greetingsCategoryAdapter = new GreetingsCategoryAdapter(requireActivity4, arrayList3);
                        RecyclerView recyclerView8 = customGreetingsBusinessFragment2.customVideoRecycler;
                        Intrinsics.checkNotNull(recyclerView8);
                        recyclerView8.setAdapter(greetingsCategoryAdapter);
                    } else {
                        // With zero categories, both the heading and the list are hidden, so no
                        // empty title is left on screen.
                        TextView textView3 = customGreetingsBusinessFragment2.videoHeadingView;
                        Intrinsics.checkNotNull(textView3);
                        ViewExtensionsKt.hide(textView3);
                        RecyclerView recyclerView9 = customGreetingsBusinessFragment2.customVideoRecycler;
                        Intrinsics.checkNotNull(recyclerView9);
                        ViewExtensionsKt.hide(recyclerView9);
                    }
                    // Test greetings are read straight from the response and, unlike the other
                    // lists, are not stored on the fragment.
                    if (!customCategoryResponse.getTestGreetings().isEmpty()) {
                        RecyclerView recyclerView10 = customGreetingsBusinessFragment2.greetingsRecycler;
                        Intrinsics.checkNotNull(recyclerView10);
                        recyclerView10.setLayoutManager(new LinearLayoutManager(customGreetingsBusinessFragment2.getActivity()));
                        FragmentActivity requireActivity5 = customGreetingsBusinessFragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity(...)");
                        ArrayList<CustomGreetingListResponse> testGreetings = customCategoryResponse.getTestGreetings();
                        CategorySectionAdapter categorySectionAdapter = new CategorySectionAdapter(requireActivity5, testGreetings);
                        RecyclerView recyclerView11 = customGreetingsBusinessFragment2.greetingsRecycler;
                        Intrinsics.checkNotNull(recyclerView11);
                        recyclerView11.setAdapter(categorySectionAdapter);
                        RecyclerView recyclerView12 = customGreetingsBusinessFragment2.greetingsRecycler;
                        Intrinsics.checkNotNull(recyclerView12);
                        // Nested scrolling is turned off so this list does not run its own nested
                        // scroll and instead moves with its scrolling parent.
                        recyclerView12.setNestedScrollingEnabled(false);
                        RecyclerView recyclerView13 = customGreetingsBusinessFragment2.greetingsRecycler;
                        Intrinsics.checkNotNull(recyclerView13);
                        ViewExtensionsKt.show(recyclerView13);
                    } else {
                        // An empty list hides greetingsRecycler but leaves its previous adapter
                        // attached.
                        RecyclerView recyclerView14 = customGreetingsBusinessFragment2.greetingsRecycler;
                        Intrinsics.checkNotNull(recyclerView14);
                        ViewExtensionsKt.hide(recyclerView14);
                    }
                    // Loading teardown for the successful path; it runs after every section has
                    // been built.
                    SwipeRefreshLayout swipeRefreshLayout = customGreetingsBusinessFragment2.swipeRefresh;
                    Intrinsics.checkNotNull(swipeRefreshLayout);
                    swipeRefreshLayout.setRefreshing(false);
                    ShimmerFrameLayout shimmerFrameLayout = customGreetingsBusinessFragment2.shimmerLayout;
                    Intrinsics.checkNotNull(shimmerFrameLayout);
                    shimmerFrameLayout.stopShimmer();
                    View view = customGreetingsBusinessFragment2.shimmerLayout;
                    Intrinsics.checkNotNull(view);
                    // The shimmer no longer takes layout space.
                    view.setVisibility(View.GONE);
                }
                // Runs for both true and false status, so a false status still clears the shimmer
                // and refresh spinner without touching any section; on a true status it repeats
                // the teardown above.
                ShimmerFrameLayout shimmerFrameLayout2 = customGreetingsBusinessFragment2.shimmerLayout;
                Intrinsics.checkNotNull(shimmerFrameLayout2);
                shimmerFrameLayout2.stopShimmer();
                View view2 = customGreetingsBusinessFragment2.shimmerLayout;
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(View.GONE);
                SwipeRefreshLayout swipeRefreshLayout2 = customGreetingsBusinessFragment2.swipeRefresh;
                Intrinsics.checkNotNull(swipeRefreshLayout2);
                swipeRefreshLayout2.setRefreshing(false);
            }
        } catch (Exception e) {
            // Any exception from building the sections, such as a null view field, a null status
            // or a detached fragment, is logged with its stack trace under the HomeDataHandler
            // tag.
            Log.e("HomeDataHandler", "Failed to fill category sections", e);
            CustomGreetingsBusinessFragment fragment = this.owner;
            // This teardown tests for null instead of calling checkNotNull, because a missing view
            // may be what raised the exception, and throwing again would escape invoke.
            if (fragment.shimmerLayout != null) {
                fragment.shimmerLayout.stopShimmer();
                fragment.shimmerLayout.setVisibility(View.GONE);
            }
            if (fragment.swipeRefresh != null) {
                fragment.swipeRefresh.setRefreshing(false);
            }
        }
        // Unit is returned on every path that reaches the end, including after a caught exception.
        return Unit.INSTANCE;
    }
}

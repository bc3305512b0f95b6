/*
 * Applies a category-page response to CustomBusinessFragment. It runs only while the fragment is
 * visible; otherwise it just returns Unit. With a true status it clears the fragment's five lists
 * and shows the empty-state layout. It then fills each section in turn: the business photo header
 * and horizontal list, the sub-category grid, greetings, post categories, video posts and
 * sectioned greetings. Each non-empty response list is stored on the fragment and gets a new
 * adapter. Every non-empty section hides the empty-state layout again. A false status shows the
 * message as a toast. In both status cases the shimmer stops and hides, and swipe refresh ends.
 */
package app.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.adapter.BusinessCategoryAdapter4;
import app.adapter.CategorySectionAdapter;
import app.adapter.HomeTrendingAdapter;
import app.adapter.SearchCategoryAdapter3;
import app.adapter.TrendingAdapter;
import app.media.adapters.CategoryAdapter;
import app.model.BusinessCategoryDataItem;
import app.session.helpers.ToastUtils;
import app.session.helpers.ViewExtensionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * This is a one-argument Kotlin function. The argument is cast to BusinessCategoryDataItem, so any
 * other type throws ClassCastException.
 */
public final class BusinessPhotoResponseHandler extends Lambda implements Function1 {
    /**
     * All the views, lists, adapters and selection fields read and written here belong to this
     * fragment. The handler keeps no state of its own.
     */
    public final CustomBusinessFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        BusinessCategoryDataItem businessCategoryDataItem = (BusinessCategoryDataItem) obj;
        Intrinsics.checkNotNullParameter(businessCategoryDataItem, "it");
        // A response that arrives after the fragment has left the screen is ignored completely,
        // including the shimmer and refresh reset at the end. Because isVisible implies the
        // fragment is attached, the requireActivity calls below do not throw.
        if (this.fragment.isVisible()) {
            Boolean hideNoNernt = businessCategoryDataItem.getStatus();
            // A null status throws NullPointerException here, before any view or list is touched.
            Intrinsics.checkNotNull(hideNoNernt);
            if (hideNoNernt) {
                // The clear matters because the assignments below replace a list only when the
                // response list is non-empty. An empty section in this response therefore stays
                // cleared instead of showing the previous load's items.
                this.fragment.businessList.clear();
                this.fragment.subCategories.clear();
                this.fragment.subBusinessList.clear();
                this.fragment.categoryList.clear();
                this.fragment.posterList.clear();
                LinearLayout noDataLayout0 = this.fragment.noDataLayout;
                Intrinsics.checkNotNull(noDataLayout0);
                // The empty-state layout starts visible. Each later section that has items hides
                // it, so it remains only when every section is empty.
                ViewExtensionsKt.show(noDataLayout0);
                // Without a business photo or with an empty image list the business layout is shown
                businessPhotoBlock:
                {
                    if (businessCategoryDataItem.getData().getBusiness_photo() != null) {
                        TextView textView = this.fragment.titleView;
                        Intrinsics.checkNotNull(textView);
                        // The title and the change-category link are updated only when
                        // business_photo is present. Without it they keep whatever they showed
                        // before.
                        textView.setText(businessCategoryDataItem.getData().getBusiness_photo().getCat_name());
                        TextView textView1 = this.fragment.changeCategoryView;
                        Intrinsics.checkNotNull(textView1);
                        ViewExtensionsKt.show(textView1);
                        CustomBusinessFragment customBusinessFragment = this.fragment;
                        ArrayList images = businessCategoryDataItem.getData().getBusiness_photo().getImages();
                        customBusinessFragment.getClass();
                        Intrinsics.checkNotNullParameter(images, "<set-?>");
                        // The field now refers to the same list object the response returned,
                        // replacing the cleared list.
                        customBusinessFragment.businessList = images;
                        CustomBusinessFragment customBusinessFragment2 = this.fragment;
                        // The saved id and name follow the category in the response.
                        customBusinessFragment2.savedSelection = String.valueOf(businessCategoryDataItem.getData().getBusiness_photo().getId());
                        CustomBusinessFragment customBusinessFragment3 = this.fragment;
                        String catName = businessCategoryDataItem.getData().getBusiness_photo().getCat_name();
                        // Here a null cat_name throws, while the second pass below passes it
                        // through String.valueOf.
                        Intrinsics.checkNotNull(catName);
                        customBusinessFragment3.pendingSelection = catName;
                        // With images the poster layouts are shown and the fallback below is
                        // skipped.
                        if (this.fragment.businessList.size() > 0) {
                            LinearLayout linearLayout = this.fragment.businessLayout;
                            Intrinsics.checkNotNull(linearLayout);
                            ViewExtensionsKt.hide(linearLayout);
                            LinearLayout linearLayout2 = this.fragment.posterLayout;
                            Intrinsics.checkNotNull(linearLayout2);
                            ViewExtensionsKt.show(linearLayout2);
                            LinearLayout linearLayout3 = this.fragment.posterTypeLayout;
                            Intrinsics.checkNotNull(linearLayout3);
                            ViewExtensionsKt.show(linearLayout3);
                            break businessPhotoBlock;
                        }
                    }
                    // Fallback: the plain business layout is shown and both poster layouts are
                    // hidden.
                    LinearLayout linearLayout4 = this.fragment.businessLayout;
                    Intrinsics.checkNotNull(linearLayout4);
                    ViewExtensionsKt.show(linearLayout4);
                    LinearLayout linearLayout5 = this.fragment.posterLayout;
                    Intrinsics.checkNotNull(linearLayout5);
                    ViewExtensionsKt.hide(linearLayout5);
                    LinearLayout linearLayout6 = this.fragment.posterTypeLayout;
                    Intrinsics.checkNotNull(linearLayout6);
                    ViewExtensionsKt.hide(linearLayout6);
                }
                // Second pass over business_photo sets the recycler state. With an empty
                // businessList the recycler is gone but categoryLayout stays visible, and
                // noDataLayout keeps the state set above.
                if (businessCategoryDataItem.getData().getBusiness_photo() != null) {
                    CustomBusinessFragment customBusinessFragment4 = this.fragment;
                    // The name and id are turned into text for the adapter; String.valueOf turns a
                    // null name into the text "null".
                    String valueOf = String.valueOf(businessCategoryDataItem.getData().getBusiness_photo().getCat_name());
                    String categoryId = String.valueOf(businessCategoryDataItem.getData().getBusiness_photo().getId());
                    // For example, 5 images show the recycler and hide the empty state. 0 images
                    // hide only the recycler, and the empty state is left as earlier sections set
                    // it.
                    if (!customBusinessFragment4.businessList.isEmpty()) {
                        View view = customBusinessFragment4.businessRecycler;
                        Intrinsics.checkNotNull(view);
                        view.setVisibility(View.VISIBLE);
                        View view2 = customBusinessFragment4.categoryLayout;
                        Intrinsics.checkNotNull(view2);
                        view2.setVisibility(View.VISIBLE);
                        LinearLayout linearLayout7 = customBusinessFragment4.noDataLayout;
                        Intrinsics.checkNotNull(linearLayout7);
                        ViewExtensionsKt.hide(linearLayout7);
                    } else {
                        View view3 = customBusinessFragment4.businessRecycler;
                        Intrinsics.checkNotNull(view3);
                        view3.setVisibility(View.GONE);
                        View view4 = customBusinessFragment4.categoryLayout;
                        Intrinsics.checkNotNull(view4);
                        view4.setVisibility(View.VISIBLE);
                    }
                    // The recycler gets a fresh horizontal layout manager and adapter on every
                    // response, even when the list is empty and the recycler is gone.
                    if (customBusinessFragment4.businessRecycler != null && customBusinessFragment4.isVisible()) {
                        RecyclerView recyclerView = customBusinessFragment4.businessRecycler;
                        Intrinsics.checkNotNull(recyclerView);
                        customBusinessFragment4.requireActivity();
                        recyclerView.setLayoutManager(new LinearLayoutManager(customBusinessFragment4.requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                        FragmentActivity requireActivity = customBusinessFragment4.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        // The adapter receives the category name and id next to the images, so
                        // items can refer to their category.
                        SearchCategoryAdapter3 searchCategoryAdapter = new SearchCategoryAdapter3(requireActivity, customBusinessFragment4.businessList, valueOf, categoryId);
                        RecyclerView recyclerView2 = customBusinessFragment4.businessRecycler;
                        Intrinsics.checkNotNull(recyclerView2);
                        recyclerView2.setAdapter(searchCategoryAdapter);
                    }
                }
                // sub_categories is replaced only when it has items; an empty response list leaves
                // the list cleared above.
                if (businessCategoryDataItem.getData().getSub_categories().size() != 0) {
                    CustomBusinessFragment customBusinessFragment5 = this.fragment;
                    ArrayList sub_categories = businessCategoryDataItem.getData().getSub_categories();
                    customBusinessFragment5.getClass();
                    Intrinsics.checkNotNullParameter(sub_categories, "<set-?>");
                    customBusinessFragment5.subCategories = sub_categories;
                }
                CustomBusinessFragment customBusinessFragment6 = this.fragment;
                // noDataLayout is shown after the lists are cleared. Any non-empty section hides
                // it, so an all-empty response leaves it visible.
                if (customBusinessFragment6.subCategories.size() != 0) {
                    View view5 = customBusinessFragment6.subBusinessRecycler;
                    Intrinsics.checkNotNull(view5);
                    view5.setVisibility(View.VISIBLE);
                    View view6 = customBusinessFragment6.subCategoriesLayout;
                    Intrinsics.checkNotNull(view6);
                    view6.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout8 = customBusinessFragment6.noDataLayout;
                    Intrinsics.checkNotNull(linearLayout8);
                    ViewExtensionsKt.hide(linearLayout8);
                } else {
                    View view7 = customBusinessFragment6.subBusinessRecycler;
                    Intrinsics.checkNotNull(view7);
                    view7.setVisibility(View.GONE);
                    View view8 = customBusinessFragment6.subCategoriesLayout;
                    Intrinsics.checkNotNull(view8);
                    view8.setVisibility(View.GONE);
                }
                // The grid uses 4 columns, so 10 sub-categories lay out as rows of 4, 4 and 2.
                if (customBusinessFragment6.isVisible() && !customBusinessFragment6.subCategories.isEmpty()) {
                    RecyclerView recyclerView3 = customBusinessFragment6.subBusinessRecycler;
                    Intrinsics.checkNotNull(recyclerView3);
                    customBusinessFragment6.requireActivity();
                    recyclerView3.setLayoutManager(new GridLayoutManager(customBusinessFragment6.requireActivity(), 4));
                    FragmentActivity requireActivity2 = customBusinessFragment6.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    HomeTrendingAdapter subCategoryAdapter = new HomeTrendingAdapter(requireActivity2, customBusinessFragment6.subCategories);
                    RecyclerView recyclerView4 = customBusinessFragment6.subBusinessRecycler;
                    Intrinsics.checkNotNull(recyclerView4);
                    recyclerView4.setAdapter(subCategoryAdapter);
                }
                // Greetings from the response are stored in subBusinessList, which drives the
                // custom-design section below.
                if (businessCategoryDataItem.getData().getGreetings().size() != 0) {
                    CustomBusinessFragment customBusinessFragment7 = this.fragment;
                    ArrayList greetings = businessCategoryDataItem.getData().getGreetings();
                    customBusinessFragment7.getClass();
                    Intrinsics.checkNotNullParameter(greetings, "<set-?>");
                    customBusinessFragment7.subBusinessList = greetings;
                    CustomBusinessFragment customBusinessFragment8 = this.fragment;
                    ArrayList greetings2 = businessCategoryDataItem.getData().getGreetings();
                    customBusinessFragment8.getClass();
                    Intrinsics.checkNotNullParameter(greetings2, "<set-?>");
                    CustomBusinessFragment customBusinessFragment9 = this.fragment;
                    businessCategoryDataItem.getData().getGreetings().size();
                    customBusinessFragment9.getClass();
                }
                CustomBusinessFragment customBusinessFragment10 = this.fragment;
                // customDesignLayout and greetingsRecycler are shown or hidden together, based
                // only on subBusinessList.
                if (customBusinessFragment10.subBusinessList.size() != 0) {
                    View view9 = customBusinessFragment10.customDesignLayout;
                    Intrinsics.checkNotNull(view9);
                    view9.setVisibility(View.VISIBLE);
                    View view10 = customBusinessFragment10.greetingsRecycler;
                    Intrinsics.checkNotNull(view10);
                    view10.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout9 = customBusinessFragment10.noDataLayout;
                    Intrinsics.checkNotNull(linearLayout9);
                    ViewExtensionsKt.hide(linearLayout9);
                } else {
                    View view11 = customBusinessFragment10.customDesignLayout;
                    Intrinsics.checkNotNull(view11);
                    view11.setVisibility(View.GONE);
                    View view12 = customBusinessFragment10.greetingsRecycler;
                    Intrinsics.checkNotNull(view12);
                    view12.setVisibility(View.GONE);
                }
                if (customBusinessFragment10.isVisible() && !customBusinessFragment10.subBusinessList.isEmpty()) {
                    FragmentActivity requireActivity3 = customBusinessFragment10.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                    // The adapter is kept in the fragment's businessAdapter field. Unlike the
                    // other recyclers, no layout manager is set on greetingsRecycler here.
                    customBusinessFragment10.businessAdapter = new TrendingAdapter(requireActivity3, customBusinessFragment10.subBusinessList);
                    RecyclerView recyclerView5 = customBusinessFragment10.greetingsRecycler;
                    Intrinsics.checkNotNull(recyclerView5);
                    recyclerView5.setAdapter(customBusinessFragment10.businessAdapter);
                }
                // sub_categories_post feeds categoryList, which drives the vertical
                // business-category list.
                if (businessCategoryDataItem.getData().getSub_categories_post().size() != 0) {
                    CustomBusinessFragment customBusinessFragment11 = this.fragment;
                    ArrayList sub_categories_post = businessCategoryDataItem.getData().getSub_categories_post();
                    customBusinessFragment11.getClass();
                    Intrinsics.checkNotNullParameter(sub_categories_post, "<set-?>");
                    customBusinessFragment11.categoryList = sub_categories_post;
                }
                CustomBusinessFragment customBusinessFragment12 = this.fragment;
                // Only the recycler is toggled for this section; there is no separate container
                // layout to show or hide.
                if (customBusinessFragment12.categoryList.size() != 0) {
                    View view13 = customBusinessFragment12.businessCategoryRecycler;
                    Intrinsics.checkNotNull(view13);
                    view13.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout10 = customBusinessFragment12.noDataLayout;
                    Intrinsics.checkNotNull(linearLayout10);
                    ViewExtensionsKt.hide(linearLayout10);
                } else {
                    View view14 = customBusinessFragment12.businessCategoryRecycler;
                    Intrinsics.checkNotNull(view14);
                    view14.setVisibility(View.GONE);
                }
                if (customBusinessFragment12.isVisible() && !customBusinessFragment12.categoryList.isEmpty()) {
                    RecyclerView recyclerView6 = customBusinessFragment12.businessCategoryRecycler;
                    Intrinsics.checkNotNull(recyclerView6);
                    customBusinessFragment12.getActivity();
                    // isVisible was checked, so getActivity returns the attached host here, as
                    // requireActivity would.
                    recyclerView6.setLayoutManager(new LinearLayoutManager(customBusinessFragment12.getActivity(), LinearLayoutManager.VERTICAL, false));
                    FragmentActivity requireActivity4 = customBusinessFragment12.requireActivity();
                    Intrinsics.checkNotNull(requireActivity4);
                    // This adapter is kept in the fragment's subCategoryAdapter field, even though
                    // it lists post categories rather than the sub-category grid.
                    customBusinessFragment12.subCategoryAdapter = new BusinessCategoryAdapter4(requireActivity4, customBusinessFragment12.categoryList);
                    RecyclerView recyclerView7 = customBusinessFragment12.businessCategoryRecycler;
                    Intrinsics.checkNotNull(recyclerView7);
                    recyclerView7.setAdapter(customBusinessFragment12.subCategoryAdapter);
                }
                // video_data is stored as posterList and shown in videoPostRecycler.
                if (businessCategoryDataItem.getData().getVideo_data().size() != 0) {
                    CustomBusinessFragment customBusinessFragment13 = this.fragment;
                    ArrayList video_data = businessCategoryDataItem.getData().getVideo_data();
                    customBusinessFragment13.getClass();
                    Intrinsics.checkNotNullParameter(video_data, "<set-?>");
                    customBusinessFragment13.posterList = video_data;
                }
                CustomBusinessFragment customBusinessFragment14 = this.fragment;
                if (customBusinessFragment14.posterList.size() != 0) {
                    View view15 = customBusinessFragment14.videoPostRecycler;
                    Intrinsics.checkNotNull(view15);
                    view15.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout11 = customBusinessFragment14.noDataLayout;
                    Intrinsics.checkNotNull(linearLayout11);
                    ViewExtensionsKt.hide(linearLayout11);
                } else {
                    View view16 = customBusinessFragment14.videoPostRecycler;
                    Intrinsics.checkNotNull(view16);
                    view16.setVisibility(View.GONE);
                }
                if (customBusinessFragment14.isVisible() && !customBusinessFragment14.posterList.isEmpty()) {
                    RecyclerView recyclerView8 = customBusinessFragment14.videoPostRecycler;
                    Intrinsics.checkNotNull(recyclerView8);
                    customBusinessFragment14.getActivity();
                    recyclerView8.setLayoutManager(new LinearLayoutManager(customBusinessFragment14.getActivity(), LinearLayoutManager.VERTICAL, false));
                    FragmentActivity activity = customBusinessFragment14.getActivity();
                    ArrayList arrayList = customBusinessFragment14.posterList;
                    // CategoryAdapter receives the posterList object itself, so later changes to
                    // that list are what the adapter sees.
                    CategoryAdapter categoryAdapter = new CategoryAdapter(activity, arrayList);
                    RecyclerView recyclerView9 = customBusinessFragment14.videoPostRecycler;
                    Intrinsics.checkNotNull(recyclerView9);
                    recyclerView9.setAdapter(categoryAdapter);
                }
                // The test greetings are read straight from the response and are not stored on the
                // fragment, so this section does not take part in the clear at the top.
                if (!businessCategoryDataItem.getData().getTestGreetings().isEmpty()) {
                    RecyclerView recyclerView10 = this.fragment.greetingsNewRecycler;
                    Intrinsics.checkNotNull(recyclerView10);
                    this.fragment.getActivity();
                    recyclerView10.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                    FragmentActivity requireActivity5 = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity(...)");
                    CategorySectionAdapter adapter = new CategorySectionAdapter(requireActivity5, businessCategoryDataItem.getData().getTestGreetings());
                    RecyclerView recyclerView11 = this.fragment.greetingsNewRecycler;
                    Intrinsics.checkNotNull(recyclerView11);
                    recyclerView11.setAdapter(adapter);
                    RecyclerView recyclerView12 = this.fragment.greetingsNewRecycler;
                    Intrinsics.checkNotNull(recyclerView12);
                    // Nested scrolling is turned off for this recycler only, after its adapter is
                    // attached.
                    recyclerView12.setNestedScrollingEnabled(false);
                    RecyclerView recyclerView13 = this.fragment.greetingsNewRecycler;
                    Intrinsics.checkNotNull(recyclerView13);
                    ViewExtensionsKt.show(recyclerView13);
                    LinearLayout noDataLayout12 = this.fragment.noDataLayout;
                    Intrinsics.checkNotNull(noDataLayout12);
                    // A non-empty greetings section is the last one that can hide the empty-state
                    // layout.
                    ViewExtensionsKt.hide(noDataLayout12);
                } else {
                    RecyclerView recyclerView14 = this.fragment.greetingsNewRecycler;
                    Intrinsics.checkNotNull(recyclerView14);
                    ViewExtensionsKt.hide(recyclerView14);
                }
            } else {
                // String.valueOf turns a null message into the text "null" rather than throwing.
                String valueOf3 = String.valueOf(businessCategoryDataItem.getMessage());
                CustomBusinessFragment customBusinessFragment15 = this.fragment;
                ToastUtils.showToast(customBusinessFragment15, valueOf3);
            }
            // This reset runs for both status values, so a failed load also removes the loading
            // placeholder.
            ShimmerFrameLayout shimmerFrameLayout = this.fragment.shimmerLayout;
            Intrinsics.checkNotNull(shimmerFrameLayout);
            shimmerFrameLayout.stopShimmer();
            View view17 = this.fragment.shimmerLayout;
            Intrinsics.checkNotNull(view17);
            view17.setVisibility(View.GONE);
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefresh;
            Intrinsics.checkNotNull(swipeRefreshLayout);
            // Ends the pull-to-refresh indicator, whether the refresh was pulled by the user or
            // not.
            swipeRefreshLayout.setRefreshing(false);
        }
        // Unit is returned in every case, including when the fragment is not visible.
        return Unit.INSTANCE;
    }

    public BusinessPhotoResponseHandler(CustomBusinessFragment fragment) {
        // Arity 1 matches Function1.invoke taking a single response argument.
        super(1);
        this.fragment = fragment;
    }
}

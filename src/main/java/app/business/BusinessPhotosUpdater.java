/*
 * Applies a business-category response to a CustomBusinessFragment2 when invoked as a one-argument
 * function, rebuilding each of its sections. It works only while the fragment is visible. It
 * clears the five backing lists and shows the no-data layout. Then, for each section (business
 * photo row, subcategory grid, greetings, subcategory posts, videos, test greetings), it copies
 * the response list into the fragment when that list is non-empty, toggles the section's views and
 * attaches a fresh adapter, and any section with content hides the no-data layout again. A false
 * status shows the response message as a toast instead, and either way the shimmer and
 * swipe-refresh indicator are stopped.
 */
package app.business;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BusinessCategoryAdapter4;
import app.adapter.CategorySectionAdapter;
import app.adapter.HomeTrendingAdapter;
import app.adapter.SearchCategoryAdapter3;
import app.adapter.TrendingAdapter;
import app.category.response.SubCategoryResponse;
import app.media.adapters.CategoryAdapter;
import app.model.BusinessCategoryDataItem;
import app.model.BusinessPhotoImage;
import app.model.BusinessSubCategory;
import app.model.BusinessSubCategoryPost;
import app.model.CustomGreetingListResponse;
import app.model.GreetingsPost;
import app.session.helpers.ToastUtils;
import app.session.helpers.ViewExtensionsKt;

import com.obbelio.app.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin lambda of arity one: the argument must be a BusinessCategoryDataItem, and the result is
 * always Unit.
 */
public final class BusinessPhotosUpdater extends Lambda implements Function1 {
    public final CustomBusinessFragment2 fragment;

    public BusinessPhotosUpdater(CustomBusinessFragment2 customBusinessFragment) {
        super(1);
        this.fragment = customBusinessFragment;
    }

    /**
     * Every change goes through the fragment's fields, so its views must already exist when this
     * runs, and each checkNotNull throws on a missing view or list.
     */
    @Override
    public final Object invoke(Object obj) {
        BusinessCategoryDataItem res = (BusinessCategoryDataItem) obj;
        Intrinsics.checkNotNullParameter(res, "it");
        // If the fragment is not visible, nothing is changed at all, not even the shimmer or the
        // refresh indicator.
        if(this.fragment.isVisible()){
            Boolean status = res.getStatus();
            Intrinsics.checkNotNull(status);
            // A false status skips all section building and only toasts the server message.
            if (status.booleanValue()) {
                // The lists are emptied first so that a section whose response list is empty ends
                // up empty rather than keeping the previous load's items.
                this.fragment.businesses.clear();
                this.fragment.subBusinesses.clear();
                this.fragment.greetings.clear();
                this.fragment.greetingsNew.clear();
                this.fragment.businessCategories.clear();
                // Example: a response with three photo images, no subcategories and two greetings
                // shows the no-data layout here. The photo branch and the greetings branch then
                // each hide it, and the subcategory views are set to GONE.
                LinearLayout linearLayout0 = this.fragment.noDataLayout;
                Intrinsics.checkNotNull(linearLayout0);
                ViewExtensionsKt.show(linearLayout0);
                if(!(res.getData().getBusiness_photo() == null)){
                    // The title comes from cat_name even when the image list is null; a null
                    // cat_name is only rejected by the checkNotNull inside the image branch.
                    TextView textView = this.fragment.titleText;
                    Intrinsics.checkNotNull(textView);
                    textView.setText(res.getData().getBusiness_photo().getCat_name());
                    // With a null image list, only the title is set here and businesses stays
                    // cleared.
                    if (res.getData().getBusiness_photo().getImages() != null) {
                        this.fragment.businesses = res.getData().getBusiness_photo().getImages();
                        TextView textView2 = this.fragment.changeCategoryText;
                        Intrinsics.checkNotNull(textView2);
                        ViewExtensionsKt.show(textView2);
                        // The id becomes a string by concatenation, so id 42 becomes "42".
                        this.fragment.selectedSubCategory = ""+res.getData().getBusiness_photo().getId();
                        CustomBusinessFragment2 customBusinessFragment = this.fragment;
                        String cat_name = res.getData().getBusiness_photo().getCat_name();
                        Intrinsics.checkNotNull(cat_name);
                        customBusinessFragment.selectedCategory = cat_name;
                        // A non-empty image list hides businessLayout and shows both poster
                        // layouts. An empty one shows businessLayout with the
                        // no-political-business message and hides both poster layouts.
                        if (this.fragment.businesses.size() > 0) {
                            LinearLayout linearLayout = this.fragment.businessLayout;
                            Intrinsics.checkNotNull(linearLayout);

                            ViewExtensionsKt.hide(linearLayout);
                            LinearLayout linearLayout2 = this.fragment.posterLayout;
                            Intrinsics.checkNotNull(linearLayout2);
                            ViewExtensionsKt.show(linearLayout2);
                            LinearLayout linearLayout3 = this.fragment.posterTypeLayout;
                            Intrinsics.checkNotNull(linearLayout3);
                            ViewExtensionsKt.show(linearLayout3);
                        } else {
                            TextView textView3 = this.fragment.noDataMessage;
                            Intrinsics.checkNotNull(textView3);
                            textView3.setText(this.fragment.getString(R.string.lbl_no_political_business_found));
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
                    }
                } else {
                    // Without a business_photo object, the same layout state as for an empty image
                    // list is set, but noDataMessage is left as it was.
                    LinearLayout linearLayout7 = this.fragment.businessLayout;
                    Intrinsics.checkNotNull(linearLayout7);
                    ViewExtensionsKt.show(linearLayout7);
                    LinearLayout linearLayout8 = this.fragment.posterLayout;
                    Intrinsics.checkNotNull(linearLayout8);
                    ViewExtensionsKt.hide(linearLayout8);
                    LinearLayout linearLayout9 = this.fragment.posterTypeLayout;
                    Intrinsics.checkNotNull(linearLayout9);
                    ViewExtensionsKt.hide(linearLayout9);
                }
                // The photo row is only rebuilt when business_photo exists. Name and id are
                // stringified for the adapter, so a null cat_name reaches it as "null".
                if (res.getData().getBusiness_photo() != null) {
                    CustomBusinessFragment2 customBusinessFragment2 = this.fragment;
                    String valueOf = String.valueOf(res.getData().getBusiness_photo().getCat_name());
                    String valueOf2 = String.valueOf(res.getData().getBusiness_photo().getId());
                    SearchCategoryAdapter3 searchCategoryAdapter;
                    // This reads the list as left by the branch above, so a null image list counts
                    // as empty here.
                    if (customBusinessFragment2.businesses.size() != 0) {
                        View view = customBusinessFragment2.businessRecycler;
                        Intrinsics.checkNotNull(view);
                        view.setVisibility(View.VISIBLE);
                        View view2 = customBusinessFragment2.categoryLayout;
                        Intrinsics.checkNotNull(view2);
                        view2.setVisibility(View.VISIBLE);

                        LinearLayout linearLayout10 = customBusinessFragment2.noDataLayout;
                        Intrinsics.checkNotNull(linearLayout10);
                        ViewExtensionsKt.hide(linearLayout10);
                    } else {
                        View view3 = customBusinessFragment2.businessRecycler;
                        Intrinsics.checkNotNull(view3);
                        view3.setVisibility(View.GONE);
                        View view4 = customBusinessFragment2.categoryLayout;
                        Intrinsics.checkNotNull(view4);
                        view4.setVisibility(View.VISIBLE);
                    }

                    RecyclerView recyclerView = customBusinessFragment2.businessRecycler;
                    Intrinsics.checkNotNull(recyclerView);
                    FragmentActivity requireActivity = customBusinessFragment2.getActivity();
                    recyclerView.setLayoutManager(new LinearLayoutManager(customBusinessFragment2.getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    Context requireContext = customBusinessFragment2.getContext();

                    // If getContext returns null, the recycler is given a null adapter, which
                    // removes whatever it showed before.
                    if (requireContext != null) {
                        ArrayList<BusinessPhotoImage> list = customBusinessFragment2.businesses;
                        searchCategoryAdapter = new SearchCategoryAdapter3(requireContext, list, valueOf, valueOf2);
                    } else {
                        searchCategoryAdapter = null;
                    }

                    RecyclerView recyclerView2 = customBusinessFragment2.businessRecycler;
                    Intrinsics.checkNotNull(recyclerView2);
                    recyclerView2.setAdapter(searchCategoryAdapter);

                }
                // Subcategories replace the cleared list only when the response has entries;
                // otherwise subBusinesses stays empty.
                if (res.getData().getSub_categories().size() != 0) {
                    CustomBusinessFragment2 customBusinessFragment3 = this.fragment;
                    ArrayList<BusinessSubCategory> subCategories = res.getData().getSub_categories();
                    customBusinessFragment3.getClass();
                    Intrinsics.checkNotNullParameter(subCategories, "<set-?>");
                    customBusinessFragment3.subBusinesses = subCategories;
                }
                // noDataLayout is shown after the lists are cleared, and sections with content
                // hide it. When every section is empty, it stays visible.
                if (this.fragment.subBusinesses.size() != 0) {
                    View view6 = this.fragment.subBusinessRecycler;
                    Intrinsics.checkNotNull(view6);
                    view6.setVisibility(View.VISIBLE);
                    View view7 = this.fragment.subCategoriesLayout;
                    Intrinsics.checkNotNull(view7);
                    view7.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout11 = this.fragment.noDataLayout;
                    Intrinsics.checkNotNull(linearLayout11);
                    ViewExtensionsKt.hide(linearLayout11);
                } else {
                    View view8 = this.fragment.subBusinessRecycler;
                    Intrinsics.checkNotNull(view8);
                    view8.setVisibility(View.GONE);
                    View view9 = this.fragment.subCategoriesLayout;
                    Intrinsics.checkNotNull(view9);
                    view9.setVisibility(View.GONE);
                }

                // The grid adapter is attached even when the list is empty, because the recycler
                // is GONE in that case.
                View view10 = this.fragment.subBusinessRecycler;
                Intrinsics.checkNotNull(view10);

                RecyclerView recyclerView3 = (RecyclerView) view10;
                Context requireContext2 = this.fragment.getContext();

                // The subcategory grid has four columns per row.
                recyclerView3.setLayoutManager(new GridLayoutManager(requireContext2, 4));
                Context requireContext3 = this.fragment.getContext();
                HomeTrendingAdapter homeTrendingAdapter = null;

                if(requireContext3 != null){
                    ArrayList<BusinessSubCategory> list2 = this.fragment.subBusinesses;
                    homeTrendingAdapter =  new HomeTrendingAdapter(requireContext3, list2);

                }

                RecyclerView recyclerView4 = this.fragment.subBusinessRecycler;
                Intrinsics.checkNotNull(recyclerView4);
                recyclerView4.setAdapter(homeTrendingAdapter);
                // Greetings replace the cleared list only when non-empty, so an empty response
                // leaves the greeting views hidden below.
                if (res.getData().getGreetings().size() != 0) {
                    CustomBusinessFragment2 customBusinessFragment4 = this.fragment;
                    ArrayList<GreetingsPost> greetings = res.getData().getGreetings();
                    customBusinessFragment4.getClass();
                    Intrinsics.checkNotNullParameter(greetings, "<set-?>");
                    customBusinessFragment4.greetings = greetings;
                    CustomBusinessFragment2 customBusinessFragment5 = this.fragment;
                    ArrayList<GreetingsPost> greetings2 = res.getData().getGreetings();
                    customBusinessFragment5.getClass();
                    Intrinsics.checkNotNullParameter(greetings2, "<set-?>");
                    CustomBusinessFragment2 customBusinessFragment6 = this.fragment;
                    int size = res.getData().getGreetings().size();
                    customBusinessFragment6.getClass();
                }
                // Present greetings hide noDataLayout. Otherwise both greeting views become GONE,
                // and noDataLayout stays as the earlier sections left it.
                if (this.fragment.greetings.size() != 0) {
                    View view11 = this.fragment.customDesignLayout;
                    Intrinsics.checkNotNull(view11);
                    view11.setVisibility(View.VISIBLE);
                    View view12 = this.fragment.greetingsRecycler;
                    Intrinsics.checkNotNull(view12);
                    view12.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout12 = this.fragment.noDataLayout;
                    Intrinsics.checkNotNull(linearLayout12);
                    ViewExtensionsKt.hide(linearLayout12);
                } else {
                    View view13 = this.fragment.customDesignLayout;
                    Intrinsics.checkNotNull(view13);
                    view13.setVisibility(View.GONE);
                    View view14 = this.fragment.greetingsRecycler;
                    Intrinsics.checkNotNull(view14);
                    view14.setVisibility(View.GONE);
                }

                Context requireContext4 = this.fragment.getContext();

                TrendingAdapter trendingAdapter = null;
                if(requireContext4 != null){
                    ArrayList<GreetingsPost> list3 = this.fragment.greetings;
                    trendingAdapter = new TrendingAdapter(requireContext4, list3);
                }

                // The adapter is stored in the fragment's trendingAdapter field and then read back
                // from that field to attach it. It is null when the context was null.
                this.fragment.trendingAdapter = trendingAdapter;

                RecyclerView recyclerView6 = this.fragment.greetingsRecycler;
                Intrinsics.checkNotNull(recyclerView6);
                recyclerView6.setAdapter(this.fragment.trendingAdapter);

                // Subcategory posts fill greetingsNew, which drives businessCategoryRecycler as a
                // vertical list through BusinessCategoryAdapter4, stored as subBusinessAdapter.
                if (res.getData().getSub_categories_post().size() != 0) {
                    CustomBusinessFragment2 customBusinessFragment7 = this.fragment;
                    ArrayList<BusinessSubCategoryPost> subCategoriesPost = res.getData().getSub_categories_post();
                    customBusinessFragment7.getClass();
                    Intrinsics.checkNotNullParameter(subCategoriesPost, "<set-?>");
                    customBusinessFragment7.greetingsNew = subCategoriesPost;
                }
                if (this.fragment.greetingsNew.size() != 0) {
                    View view15 = this.fragment.businessCategoryRecycler;
                    Intrinsics.checkNotNull(view15);
                    view15.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout13 = this.fragment.noDataLayout;
                    Intrinsics.checkNotNull(linearLayout13);
                    ViewExtensionsKt.hide(linearLayout13);
                } else {
                    View view16 = this.fragment.businessCategoryRecycler;
                    Intrinsics.checkNotNull(view16);
                    view16.setVisibility(View.GONE);
                }
                View view17 = this.fragment.businessCategoryRecycler;
                Intrinsics.checkNotNull(view17);

                RecyclerView recyclerView7 = (RecyclerView) view17;
                this.fragment.getActivity();
                recyclerView7.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), LinearLayoutManager.VERTICAL, false));
                Context context = this.fragment.getContext();
                BusinessCategoryAdapter4 businessCategoryAdapter2 = null;
                if(context != null){
                    ArrayList<BusinessSubCategoryPost> list4 = this.fragment.greetingsNew;
                    businessCategoryAdapter2 = new BusinessCategoryAdapter4(context, list4);;
                }
                this.fragment.subBusinessAdapter = businessCategoryAdapter2;
                RecyclerView recyclerView8 = this.fragment.businessCategoryRecycler;
                Intrinsics.checkNotNull(recyclerView8);
                recyclerView8.setAdapter(this.fragment.subBusinessAdapter);

                // Video data fills businessCategories, which drives videoPostRecycler; when videos
                // exist, noDataLayout is hidden.
                if (res.getData().getVideo_data().size() != 0) {
                    CustomBusinessFragment2 customBusinessFragment8 = this.fragment;
                    ArrayList<SubCategoryResponse> video_data = res.getData().getVideo_data();
                    customBusinessFragment8.getClass();
                    Intrinsics.checkNotNullParameter(video_data, "<set-?>");
                    customBusinessFragment8.businessCategories = video_data;
                }

                if (this.fragment.businessCategories.size() != 0) {
                    View view18 = this.fragment.videoPostRecycler;
                    Intrinsics.checkNotNull(view18);
                    view18.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout14 = this.fragment.noDataLayout;
                    Intrinsics.checkNotNull(linearLayout14);

                    ViewExtensionsKt.hide(linearLayout14);
                } else {
                    View view19 = this.fragment.videoPostRecycler;
                    Intrinsics.checkNotNull(view19);
                    view19.setVisibility(View.GONE);
                }

                // Visibility is checked again before attaching the video adapter. With an empty
                // list, no new adapter is set, so the hidden recycler keeps its previous one.
                if(this.fragment.isVisible()){
                    if(!this.fragment.businessCategories.isEmpty()){
                        RecyclerView recyclerView = this.fragment.videoPostRecycler;
                        Intrinsics.checkNotNull(recyclerView);
                        this.fragment.getActivity();
                        recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), LinearLayoutManager.VERTICAL, false));

                        CategoryAdapter categoryAdapter = new CategoryAdapter(this.fragment.getActivity(),this.fragment.businessCategories );
                        RecyclerView recyclerView2 = this.fragment.videoPostRecycler;
                        Intrinsics.checkNotNull(recyclerView2);
                        recyclerView2.setAdapter(categoryAdapter);
                    }
                }


                // Test greetings go straight from the response to CategorySectionAdapter and are
                // not stored on the fragment; requireActivity throws if the fragment is detached.
                if (!res.getData().getTestGreetings().isEmpty()){
                    RecyclerView recyclerView = this.fragment.greetingsNewRecycler;
                    Intrinsics.checkNotNull(recyclerView);

                    this.fragment.getActivity();
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), LinearLayoutManager.VERTICAL, false));

                    FragmentActivity requireActivity1 = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity1, "requireActivity(...)");
                    CategorySectionAdapter categorySectionAdapter = null;
                    ArrayList<CustomGreetingListResponse> testGreetings = res.getData().getTestGreetings();
                    categorySectionAdapter = new CategorySectionAdapter(requireActivity1, testGreetings);

                    recyclerView.setAdapter(categorySectionAdapter);
                    RecyclerView recyclerView2 = this.fragment.greetingsNewRecycler;
                    Intrinsics.checkNotNull(recyclerView2);
                    // Nested scrolling is turned off so this list scrolls with its parent rather
                    // than on its own.
                    recyclerView2.setNestedScrollingEnabled(false);

                    RecyclerView recyclerView9 = this.fragment.greetingsNewRecycler;
                    Intrinsics.checkNotNull(recyclerView9);
                    ViewExtensionsKt.show(recyclerView9);
                    LinearLayout linearLayout15 = this.fragment.noDataLayout;
                    Intrinsics.checkNotNull(linearLayout15);
                    ViewExtensionsKt.hide(linearLayout15);
                }else {
                    RecyclerView recyclerView = this.fragment.greetingsNewRecycler;
                    Intrinsics.checkNotNull(recyclerView);
                    ViewExtensionsKt.hide(recyclerView);
                }

            } else {
                // String.valueOf turns a null message into the text "null".
                ToastUtils.showToast(this.fragment, String.valueOf(res.getMessage()));
            }

            // This runs for both status outcomes, but only inside the visibility check, so loading
            // indicators end once a visible fragment has handled the response.
            ShimmerFrameLayout shimmerFrameLayout = this.fragment.shimmerLayout;
            Intrinsics.checkNotNull(shimmerFrameLayout);
            shimmerFrameLayout.stopShimmer();
            View view20 = this.fragment.shimmerLayout;
            Intrinsics.checkNotNull(view20);
            view20.setVisibility(View.GONE);
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefresh;
            Intrinsics.checkNotNull(swipeRefreshLayout);
            swipeRefreshLayout.setRefreshing(false);

        }
// Unit is returned on every path, including when the fragment was not visible.
return Unit.INSTANCE;
    }
}

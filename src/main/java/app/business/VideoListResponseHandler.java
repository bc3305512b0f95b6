/*
 * Handles one page of a category video response by writing it into static state shared by
 * BusinessCategoryViewAllActivity and SelectVideoFragment3. When status is true and categoryType
 * is "0", it first rebuilds the language list and the sub-category list, each headed by an "All"
 * entry, stores any limit data, and marks the entries whose ids match the selections given to the
 * constructor. For every successful response it then records paging data, appends the shuffled
 * videos to the shared items list, and either builds the first adapter and player source or
 * refreshes the existing adapter. The photo shimmer is stopped and hidden whether or not status
 * was true.
 */
package app.business;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;
import app.adapter.PhotoChooserAdapter2;
import com.obbelio.app.activity.BusinessCategoryViewAllActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.potyvideo.library.AndExoPlayerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import kotlin.text.StringsKt;
import app.session.helpers.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.CurrentBusinessCategoryVideo;
import app.model.LanguagesItem;
import app.model.LimitDataResponse;
import app.model.MetaResponse;
import app.model.SubCategoryItemResponse;
import app.model.VideoLanguageItem;

public final class VideoListResponseHandler extends Lambda implements Function1 {
    /**
     * Context used to build both adapters.
     */
    public final Context context;
    /**
     * Sub-category id to mark as selected after the list is rebuilt; a non-empty value that
     * matches no entry marks nothing.
     */
    public final String selectedCategoryId;
    /**
     * Language id to mark in place of "All"; an empty value keeps "All" selected.
     */
    public final String selectedId;
    /**
     * Only "0" rebuilds the language and sub-category lists; any other value goes straight to the
     * video page handling.
     */
    public final String categoryType;

    /** Argument order differs from field order. */
    public VideoListResponseHandler(Context context, String categoryType, String selectedId, String selectedCategoryId) {
        super(1);
        this.categoryType = categoryType;
        this.selectedId = selectedId;
        this.context = context;
        this.selectedCategoryId = selectedCategoryId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        CurrentBusinessCategoryVideo res = (CurrentBusinessCategoryVideo) obj;
        Intrinsics.checkNotNullParameter(res, "res");
        Boolean bool = res.getStatus();
        // A null status throws here. A false status skips everything except the shimmer cleanup at
        // the end.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            if (Intrinsics.areEqual(this.categoryType, "0")) {
                ArrayList<LanguagesItem> arrayList = BusinessCategoryViewAllActivity.languageItems;
                BusinessCategoryViewAllActivity.defaultFlag = res.isVideoAvailable();
                // Clears the list before "All" is added at index 0, already selected, so repeated
                // responses do not pile up entries.
                BusinessCategoryViewAllActivity.languageItems.clear();
                BusinessCategoryViewAllActivity.languageItems.add(new LanguagesItem("All", "0", "", Boolean.TRUE, false, ""));
                ArrayList<LanguagesItem> arrayList2 = BusinessCategoryViewAllActivity.languageItems;
                ArrayList<LanguagesItem> language = res.getLanguage();
                Intrinsics.checkNotNull(language);
                arrayList2.addAll(language);
                // Marks every language whose id matches selectedId in place of "All".
                if (!StringsKt.equals(this.selectedId, "", false)) {
                    int size = BusinessCategoryViewAllActivity.languageItems.size();
                    // Each entry whose id matches is marked and "All" is cleared, so duplicate ids
                    // all end up selected. Example: selectedId "5" with [All "0", A "3", B "5"]
                    // leaves All false and B true. If selectedId is "0", All is cleared and then
                    // set again on the same pass, so it stays selected.
                    for (int i = 0; i < size; i++) {
                        LanguagesItem languagesItem = BusinessCategoryViewAllActivity.languageItems.get(i);
                        Intrinsics.checkNotNull(languagesItem);
                        if (Intrinsics.areEqual(this.selectedId, languagesItem.getId())) {
                            BusinessCategoryViewAllActivity.languageItems.get(0).set_selected(Boolean.FALSE);
                            LanguagesItem languagesItem2 = BusinessCategoryViewAllActivity.languageItems.get(i);
                            Intrinsics.checkNotNull(languagesItem2);
                            languagesItem2.set_selected(Boolean.TRUE);
                        }
                    }
                }
                // Limit data is optional. When it is absent, the three static limits keep their
                // earlier values; when it is present, each of its three fields must be non-null,
                // or checkNotNull throws.
                if (res.getLimitData() != null) {
                    ArrayList<LanguagesItem> arrayList3 = BusinessCategoryViewAllActivity.languageItems;
                    LimitDataResponse limitData = res.getLimitData();
                    Intrinsics.checkNotNull(limitData);
                    Integer normalBusinessLimit = limitData.getNormalBusinessLimit();
                    Intrinsics.checkNotNull(normalBusinessLimit);
                    BusinessCategoryViewAllActivity.normalBusinessLimit = normalBusinessLimit;
                    LimitDataResponse limitData2 = res.getLimitData();
                    Intrinsics.checkNotNull(limitData2);
                    Integer politicalBusinessLimit = limitData2.getPoliticalBusinessLimit();
                    Intrinsics.checkNotNull(politicalBusinessLimit);
                    BusinessCategoryViewAllActivity.politicalBusinessLimit = politicalBusinessLimit;
                    LimitDataResponse limitData3 = res.getLimitData();
                    Intrinsics.checkNotNull(limitData3);
                    Integer type = limitData3.getType();
                    Intrinsics.checkNotNull(type);
                    BusinessCategoryViewAllActivity.userDownloadType = type;
                }
                ArrayList arrayList4 = BusinessCategoryViewAllActivity.subCategoryItems;
                // Cleared on every pass through this block, so with no categories the list stays
                // empty and the marking loop below is skipped.
                arrayList4.clear();
                Collection categories = res.getCategories();
                if (categories == null || categories.isEmpty()) {
                    RecyclerView recyclerView = BusinessCategoryViewAllActivity.businessCategoryList;
                    Intrinsics.checkNotNull(recyclerView);
                    ViewExtensionsKt.hide(recyclerView);
                } else {
                    RecyclerView recyclerView2 = BusinessCategoryViewAllActivity.businessCategoryList;
                    Intrinsics.checkNotNull(recyclerView2);
                    ViewExtensionsKt.show(recyclerView2);
                    // "All" is added unselected here, unlike the language "All", and the marking
                    // loop below never changes it.
                    BusinessCategoryViewAllActivity.subCategoryItems.add(new SubCategoryItemResponse("0", "All", false));
                    ArrayList<SubCategoryItemResponse> arrayList5 = BusinessCategoryViewAllActivity.subCategoryItems;
                    ArrayList<SubCategoryItemResponse> categories2 = res.getCategories();
                    Intrinsics.checkNotNull(categories2);
                    arrayList5.addAll(categories2);
                    LanguageAdapter languageAdapter = new LanguageAdapter(this.context, BusinessCategoryViewAllActivity.subCategoryItems);
                    RecyclerView recyclerView3 = BusinessCategoryViewAllActivity.businessCategoryList;
                    Intrinsics.checkNotNull(recyclerView3);
                    recyclerView3.setAdapter(languageAdapter);
                    RecyclerView recyclerView4 = BusinessCategoryViewAllActivity.businessCategoryList;
                    Intrinsics.checkNotNull(recyclerView4);
                    Integer num = BusinessCategoryViewAllActivity.selectedLangIndex;
                    Intrinsics.checkNotNull(num);
                    // selectedLangIndex must be non-null, or checkNotNull throws before the
                    // scroll.
                    recyclerView4.scrollToPosition(num.intValue());
                }
                if (!StringsKt.equals(this.selectedCategoryId, "", false)) {
                    ArrayList arrayList6 = BusinessCategoryViewAllActivity.subCategoryItems;
                    if (!(arrayList6 == null || arrayList6.isEmpty())) {
                        int size2 = BusinessCategoryViewAllActivity.subCategoryItems.size();
                        // Marks every sub-category whose id matches but clears no other entry.
                        // Example: selectedCategoryId "7" with [All "0", X "7"] sets only X true.
                        for (int i2 = 0; i2 < size2; i2++) {
                            SubCategoryItemResponse subCategoryItemResponse = BusinessCategoryViewAllActivity.subCategoryItems.get(i2);
                            Intrinsics.checkNotNull(subCategoryItemResponse);
                            if (Intrinsics.areEqual(this.selectedCategoryId, subCategoryItemResponse.getId())) {
                                SubCategoryItemResponse subCategoryItemResponse2 = BusinessCategoryViewAllActivity.subCategoryItems.get(i2);
                                Intrinsics.checkNotNull(subCategoryItemResponse2);
                                subCategoryItemResponse2.set_selected(Boolean.TRUE);
                            }
                        }
                    }
                }
            }
            // From here on the code runs for every successful response, whatever categoryType
            // holds.
            SelectVideoFragment3.VideoHelper videoHelper = SelectVideoFragment3.helper;
            MetaResponse meta = res.getMeta();
            Intrinsics.checkNotNull(meta);
            // meta must be non-null. Its next flag and offset are stored for the next page
            // request.
            SelectVideoFragment3.hasMore = meta.getNext();
            MetaResponse meta2 = res.getMeta();
            Intrinsics.checkNotNull(meta2);
            SelectVideoFragment3.pageNumber = meta2.getOffset();
            Collection videos = res.getVideos();
            Intrinsics.checkNotNull(videos);
            // videos must be non-null but may be empty. A page is shuffled in place and then
            // appended, so its order is random, and earlier pages stay in items because this
            // handler never clears the list.
            if (!videos.isEmpty()) {
                ArrayList<VideoLanguageItem> videos2 = res.getVideos();
                Intrinsics.checkNotNull(videos2);
                Collections.shuffle(videos2);
                ArrayList arrayList7 = SelectVideoFragment3.items;
                ArrayList<VideoLanguageItem> videos3 = res.getVideos();
                Intrinsics.checkNotNull(videos3);
                arrayList7.addAll(videos3);
            }
            RecyclerView recyclerView5 = SelectVideoFragment3.recyclerView;
            Intrinsics.checkNotNull(recyclerView5);
            ViewExtensionsKt.show(recyclerView5);
            RecyclerView.Adapter currentAdapter = SelectVideoFragment3.adapter;
            // A null adapter is treated as the first page, so a new listing gets a fresh adapter
            // only if that field is null when the response arrives; otherwise the new rows are
            // only announced to the existing adapter.
            if (currentAdapter == null) {
                // Only with at least one item does the first item become the current selection and
                // the placeholders give way to the content frames; an empty first page still gets
                // an adapter but leaves shimmerDefault visible.
                if (!SelectVideoFragment3.items.isEmpty()) {
                    ArrayList<LanguagesItem> arrayList8 = BusinessCategoryViewAllActivity.languageItems;
                    VideoLanguageItem videoLanguageItem = SelectVideoFragment3.items.get(0);
                    BusinessCategoryViewAllActivity.currentLanguageItem = videoLanguageItem;
                    Intrinsics.checkNotNull(videoLanguageItem);
                    videoLanguageItem.setIs_selected(true);
                    VideoLanguageItem videoLanguageItem2 = BusinessCategoryViewAllActivity.currentLanguageItem;
                    Intrinsics.checkNotNull(videoLanguageItem2);
                    if (videoLanguageItem2.getImage() != null) {
                        VideoLanguageItem videoLanguageItem3 = BusinessCategoryViewAllActivity.currentLanguageItem;
                        Intrinsics.checkNotNull(videoLanguageItem3);
                        // The player source is set only when the item has a non-empty image. In
                        // that case its video, type and post_mode must all be non-null, or
                        // checkNotNull throws.
                        if (!StringsKt.equals(videoLanguageItem3.getImage(), "", true)) {
                            VideoLanguageItem videoLanguageItem4 = BusinessCategoryViewAllActivity.currentLanguageItem;
                            Intrinsics.checkNotNull(videoLanguageItem4);
                            String video = videoLanguageItem4.getVideo();
                            Intrinsics.checkNotNull(video);
                            BusinessCategoryViewAllActivity.videoUrl = video;
                            VideoLanguageItem videoLanguageItem5 = BusinessCategoryViewAllActivity.currentLanguageItem;
                            Intrinsics.checkNotNull(videoLanguageItem5);
                            String type2 = videoLanguageItem5.getType();
                            Intrinsics.checkNotNull(type2);
                            BusinessCategoryViewAllActivity.postVideoType = type2;
                            VideoLanguageItem videoLanguageItem6 = BusinessCategoryViewAllActivity.currentLanguageItem;
                            Intrinsics.checkNotNull(videoLanguageItem6);
                            String post_mode = videoLanguageItem6.getPost_mode();
                            Intrinsics.checkNotNull(post_mode);
                            BusinessCategoryViewAllActivity.postMode = post_mode;
                            AndExoPlayerView andExoPlayerView = BusinessCategoryViewAllActivity.videoPlayer;
                            Intrinsics.checkNotNull(andExoPlayerView);
                            andExoPlayerView.setSource(BusinessCategoryViewAllActivity.videoUrl);
                        }
                    }
                    LinearLayout linearLayout = BusinessCategoryViewAllActivity.shimmerDefault;
                    Intrinsics.checkNotNull(linearLayout);
                    ViewExtensionsKt.hide(linearLayout);
                    LinearLayout linearLayout2 = BusinessCategoryViewAllActivity.businessTopFrame;
                    Intrinsics.checkNotNull(linearLayout2);
                    ViewExtensionsKt.show(linearLayout2);
                    FrameLayout frameLayout = BusinessCategoryViewAllActivity.businessFrame;
                    Intrinsics.checkNotNull(frameLayout);
                    ViewExtensionsKt.show(frameLayout);
                }
                SelectVideoFragment3.adapter = new PhotoChooserAdapter2(this.context, SelectVideoFragment3.items);
                RecyclerView recyclerView6 = SelectVideoFragment3.recyclerView;
                Intrinsics.checkNotNull(recyclerView6);
                recyclerView6.setAdapter(SelectVideoFragment3.adapter);
            } else {
                currentAdapter.notifyDataSetChanged();
            }
            // Reset only on success, so after a false status loadingMore keeps whatever value it
            // had before.
            SelectVideoFragment3.loadingMore = false;
        }
        // Runs for both true and false status, so the photo placeholder is always stopped and
        // hidden once a response is handled.
        ShimmerFrameLayout shimmerFrameLayout = BusinessCategoryViewAllActivity.simmerbusinessphoto;
        Intrinsics.checkNotNull(shimmerFrameLayout);
        shimmerFrameLayout.stopShimmer();
        View view = BusinessCategoryViewAllActivity.simmerbusinessphoto;
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}

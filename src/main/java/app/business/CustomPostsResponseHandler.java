/*
 * Applies a category-videos response to the photo-choosing screen by writing static fields of
 * ChoosePhotoActivity and SelectVideoFragment2 rather than instance state. When type is "0" it
 * resets the language and sub-category lists, copies three limit values, shows or hides the video
 * tab, rebuilds the category strip and marks the entries matching languageId and categoryId as
 * selected. On any true status it hides the shimmer, records paging state and appends the page's
 * videos, which are shuffled unless the section is "Trending". It then either creates the video
 * adapter, preselecting and playing the first video, or refreshes the adapter that already exists.
 */
package app.business;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;
import app.adapter.PhotoChooserAdapter2;
import app.session.helpers.ViewExtensionsKt;
import app.model.CategoryVideosResponse;
import app.model.LanguagesItem;
import app.model.LimitDataResponse;
import app.model.MetaResponse;
import app.model.SubCategoryItemResponse;
import app.model.VideoLanguageItem;

import com.obbelio.app.activity.ChoosePhotoActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.potyvideo.library.AndExoPlayerView;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Usable as a one-argument Kotlin function that takes a CategoryVideosResponse and returns Unit.
 * The selection ids and section holder are fixed when the object is constructed.
 */
public final class CustomPostsResponseHandler extends Lambda implements Function1 {
   public final String type;
   public final Context context;
   public final String languageId;
   public final String categoryId;
   /**
    * Held in a Ref, so the section name is read when invoke runs, not when the handler is built.
    */
   public final Ref.ObjectRef<String> sectionName;

   public CustomPostsResponseHandler(String type, Context context, String languageId, String categoryId, Ref.ObjectRef<String> sectionName) {
      super(1);
      this.type = type;
      this.context = context;
      this.languageId = languageId;
      this.categoryId = categoryId;
      this.sectionName = sectionName;
   }

   @Override
   public Object invoke(Object value) {
      CategoryVideosResponse response = (CategoryVideosResponse) value;
      Intrinsics.checkNotNullParameter(response, "res");
      Boolean status = response.getStatus();
      // A null status throws here, before any screen state is touched.
      Intrinsics.checkNotNull(status);
      if (status) {
         if (Intrinsics.areEqual(this.type, "0")) {
            // Cleared before refilling so that repeated responses do not pile up duplicate
            // languages.
            ChoosePhotoActivity.languagesList.clear();
            // The limits are only overwritten when limitData is present; otherwise the previous
            // static values stay.
            if (response.getLimitData() != null) {
               LimitDataResponse limitData = response.getLimitData();
               Intrinsics.checkNotNull(limitData);
               Integer normalBusinessLimit = limitData.getNormalBusinessLimit();
               Intrinsics.checkNotNull(normalBusinessLimit);
               // Each limit is unboxed from an Integer, so a null value inside limitData throws.
               ChoosePhotoActivity.subCategoryIndex = normalBusinessLimit;
               LimitDataResponse limitData1 = response.getLimitData();
               Intrinsics.checkNotNull(limitData1);
               Integer politicalBusinessLimit = limitData1.getPoliticalBusinessLimit();
               Intrinsics.checkNotNull(politicalBusinessLimit);
               ChoosePhotoActivity.languageIndex = politicalBusinessLimit;
               LimitDataResponse limitData2 = response.getLimitData();
               Intrinsics.checkNotNull(limitData2);
               Integer limitType = limitData2.getType();
               Intrinsics.checkNotNull(limitType);
               ChoosePhotoActivity.sizeIndex = limitType;
            }

            // An "All" entry with id "0" is placed first and already selected, ahead of the
            // server's languages.
            ChoosePhotoActivity.languagesList.add(new LanguagesItem("All", "0", "", Boolean.TRUE, false, ""));
            ArrayList languages = ChoosePhotoActivity.languagesList;
            ArrayList<LanguagesItem> responseLanguages = response.getLanguage();
            Intrinsics.checkNotNull(responseLanguages);
            languages.addAll(responseLanguages);
            Boolean videoAvailable = response.isVideoAvailable();
            // The video-available flag is also kept in isAudioPrepared. True shows the video tab
            // and false hides it.
            ChoosePhotoActivity.isAudioPrepared = videoAvailable;
            Intrinsics.checkNotNull(videoAvailable);
            if (videoAvailable) {
               LinearLayout videoTab = ChoosePhotoActivity.videoTabLayout;
               Intrinsics.checkNotNull(videoTab);
               ViewExtensionsKt.show(videoTab);
            } else {
               LinearLayout videoTab = ChoosePhotoActivity.videoTabLayout;
               Intrinsics.checkNotNull(videoTab);
               ViewExtensionsKt.hide(videoTab);
            }

            // Cleared on every type "0" response, even when this response has no categories; in
            // that case the strip is hidden.
            ChoosePhotoActivity.subCategoryList.clear();
            Collection categories = response.getCategories();
            if (categories != null && !categories.isEmpty()) {
               RecyclerView categoryView = ChoosePhotoActivity.categoryRecycler;
               Intrinsics.checkNotNull(categoryView);
               ViewExtensionsKt.show(categoryView);
               // The "All" category with id "0" goes first and starts unselected, unlike the "All"
               // language.
               ChoosePhotoActivity.subCategoryList.add(new SubCategoryItemResponse("0", "All", false));
               ChoosePhotoActivity.subCategoryList.addAll(response.getCategories());
               LanguageAdapter categoryAdapter = new LanguageAdapter(this.context, ChoosePhotoActivity.subCategoryList);
               RecyclerView categoryView1 = ChoosePhotoActivity.categoryRecycler;
               Intrinsics.checkNotNull(categoryView1);
               categoryView1.setAdapter(categoryAdapter);
               RecyclerView categoryView2 = ChoosePhotoActivity.categoryRecycler;
               Intrinsics.checkNotNull(categoryView2);
               Integer categoryPosition = ChoosePhotoActivity.categoryPosition;
               Intrinsics.checkNotNull(categoryPosition);
               // Restores the strip to the previously stored categoryPosition. A null position
               // throws.
               categoryView2.scrollToPosition(categoryPosition);
            } else {
               RecyclerView categoryView = ChoosePhotoActivity.categoryRecycler;
               Intrinsics.checkNotNull(categoryView);
               ViewExtensionsKt.hide(categoryView);
            }

            // An empty languageId means no extra language is preselected. The comparison is
            // case-sensitive.
            if (!StringsKt.equals(this.languageId, "", false)) {
               int size = ChoosePhotoActivity.languagesList.size();

               // Every entry whose id matches is marked, and "All" stays selected. For example,
               // languageId "3" leaves both "All" and the entry with id "3" selected.
               for (int i = 0; i < size; i++) {
                  String selectedLanguageId = this.languageId;
                  Object item = ChoosePhotoActivity.languagesList.get(i);
                  Intrinsics.checkNotNull(item);
                  if (Intrinsics.areEqual(selectedLanguageId, ((LanguagesItem) item).getId())) {
                     Object selectedItem = ChoosePhotoActivity.languagesList.get(i);
                     Intrinsics.checkNotNull(selectedItem);
                     ((LanguagesItem) selectedItem).set_selected(Boolean.TRUE);
                  }
               }
            }

            // The same marking is applied to categories. Because "All" starts unselected here,
            // categoryId "0" selects it.
            if (!StringsKt.equals(this.categoryId, "", false)) {
               ArrayList<SubCategoryItemResponse> subCategories = ChoosePhotoActivity.subCategoryList;
               if (subCategories != null && !subCategories.isEmpty()) {
                  int size = ChoosePhotoActivity.subCategoryList.size();

                  for (int i = 0; i < size; i++) {
                     String selectedCategoryId = this.categoryId;
                     Object item = ChoosePhotoActivity.subCategoryList.get(i);
                     Intrinsics.checkNotNull(item);
                     if (Intrinsics.areEqual(selectedCategoryId, ((SubCategoryItemResponse) item).getId())) {
                        Object selectedItem = ChoosePhotoActivity.subCategoryList.get(i);
                        Intrinsics.checkNotNull(selectedItem);
                        ((SubCategoryItemResponse) selectedItem).set_selected(Boolean.TRUE);
                     }
                  }
               }
            }
         }

         // The shimmer is stopped for every value of type, as long as status is true.
         ShimmerFrameLayout shimmer = ChoosePhotoActivity.shimmerChoosePhotoLayout;
         Intrinsics.checkNotNull(shimmer);
         shimmer.stopShimmer();
         View shimmerView = ChoosePhotoActivity.shimmerChoosePhotoLayout;
         Intrinsics.checkNotNull(shimmerView);
         shimmerView.setVisibility(View.GONE);
         MetaResponse meta = response.getMeta();
         Intrinsics.checkNotNull(meta);
         // hasMore comes from meta.next and page from meta.offset, for the next page request.
         SelectVideoFragment2.hasMore = meta.getNext();
         SelectVideoFragment2.page = response.getMeta().getOffset();
         Collection data = response.getData();
         Intrinsics.checkNotNull(data);
         if (!data.isEmpty()) {
            // Only this page is shuffled, and before it is appended, so items from earlier pages
            // keep their order.
            if (!Intrinsics.areEqual(this.sectionName.element, "Trending")) {
               Collections.shuffle(response.getData());
            }

            // Items are appended rather than replacing the list, so successive pages accumulate in
            // videos.
            SelectVideoFragment2.videos.addAll(response.getData());
         }

         RecyclerView videoRecycler = SelectVideoFragment2.recyclerView;
         Intrinsics.checkNotNull(videoRecycler);
         ViewExtensionsKt.show(videoRecycler);
         RecyclerView.Adapter currentAdapter = SelectVideoFragment2.adapter;
         // A null adapter marks the first delivery. Only then is a video preselected and a new
         // adapter bound.
         if (currentAdapter == null) {
            if (!SelectVideoFragment2.videos.isEmpty()) {
               // Preselect the first video and start playing it
               VideoLanguageItem firstVideo = SelectVideoFragment2.videos.get(0);
               ChoosePhotoActivity.selectedVideoLanguage = firstVideo;
               Intrinsics.checkNotNull(firstVideo);
               firstVideo.setIs_selected(true);
               VideoLanguageItem selected = ChoosePhotoActivity.selectedVideoLanguage;
               Intrinsics.checkNotNull(selected);
               // Playback starts only when the first video's image is neither null nor empty,
               // ignoring case. Otherwise it is marked selected, but videoUrl, videoType and
               // postMode keep their old values and nothing plays.
               if (selected.getImage() != null) {
                  VideoLanguageItem selected1 = ChoosePhotoActivity.selectedVideoLanguage;
                  Intrinsics.checkNotNull(selected1);
                  if (!StringsKt.equals(selected1.getImage(), "", true)) {
                     VideoLanguageItem selected2 = ChoosePhotoActivity.selectedVideoLanguage;
                     Intrinsics.checkNotNull(selected2);
                     String video = selected2.getVideo();
                     Intrinsics.checkNotNull(video);
                     ChoosePhotoActivity.videoUrl = video;
                     VideoLanguageItem selected3 = ChoosePhotoActivity.selectedVideoLanguage;
                     Intrinsics.checkNotNull(selected3);
                     String videoType = selected3.getType();
                     Intrinsics.checkNotNull(videoType);
                     ChoosePhotoActivity.videoType = videoType;
                     VideoLanguageItem selected4 = ChoosePhotoActivity.selectedVideoLanguage;
                     Intrinsics.checkNotNull(selected4);
                     ChoosePhotoActivity.postMode = selected4.getPost_mode();
                     AndExoPlayerView player = ChoosePhotoActivity.videoPlayer;
                     Intrinsics.checkNotNull(player);
                     player.setSource(ChoosePhotoActivity.videoUrl);
                  }
               }
            }

            // The adapter is created even when videos is empty, so later pages take the
            // notifyDataSetChanged branch.
            SelectVideoFragment2.adapter = new PhotoChooserAdapter2(this.context, SelectVideoFragment2.videos);
            RecyclerView videoRecycler1 = SelectVideoFragment2.recyclerView;
            Intrinsics.checkNotNull(videoRecycler1);
            videoRecycler1.setAdapter(SelectVideoFragment2.adapter);
         } else {
            // An existing adapter shares the same videos list, so a full refresh shows the newly
            // appended items.
            currentAdapter.notifyDataSetChanged();
         }

         // isLoading is reset only on the true-status path; on a false status it keeps whatever
         // value it had.
         SelectVideoFragment2.isLoading = false;
      } else {
         // The shimmer is left as it is on this path.
         Toast.makeText(this.context, "No Data Found", Toast.LENGTH_SHORT).show();
      }

      return Unit.INSTANCE;
   }
}

/*
 * Handles a page of frame posts for CustomFrameActivity. It stops the loading shimmer, then on a
 * true status appends the shuffled posts to the activity's items and stores paging values. Mode
 * "0" also rebuilds the language and category lists, marks the entries matching languageId and
 * categoryId, and copies the limit fields. While no adapter exists, it selects the first post,
 * loads its images and creates the FrameAdapter; once one exists, it only refreshes it.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameAdapter;
import app.adapter.LanguageAdapter;
import app.model.CustomCategoryPostResponse;
import app.model.GreetingItem;
import app.model.LanguagesItem;
import app.model.MetaResponse;
import app.model.SubCategoryItemResponse;
import app.session.helpers.ViewExtensionsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obbelio.app.R;
import com.obbelio.app.activity.CustomFrameActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LoadFramesCallback extends Lambda implements Function1 {
   public final CustomFrameActivity activity;
   /**
    * Only "0" triggers the language, limit and category rebuild; other values skip it.
    */
   public final String mode;
   /**
    * Language id to mark as selected; "" leaves "All" selected.
    */
   public final String languageId;
   /**
    * Category id to mark as selected; "" marks none.
    */
   public final String categoryId;

   public LoadFramesCallback(CustomFrameActivity activity, String mode, String languageId, String categoryId) {
       super(1);
      this.activity = activity;
      this.mode = mode;
      this.languageId = languageId;
      this.categoryId = categoryId;
   }

   @Override
   public final Object invoke(Object argument) {
      CustomCategoryPostResponse response = (CustomCategoryPostResponse) argument;
      Intrinsics.checkNotNullParameter(response, "it");
      ShimmerFrameLayout shimmerLayout = this.activity.shimmerBusiness;
      Intrinsics.checkNotNull(shimmerLayout);
      // The shimmer is stopped and hidden before the status check, so it disappears on failed
      // responses too.
      shimmerLayout.stopShimmer();
      View shimmerView = this.activity.shimmerBusiness;
      Intrinsics.checkNotNull(shimmerView);
      shimmerView.setVisibility(View.GONE);
      Boolean status = response.getStatus();
      // A null status throws here after the shimmer is already hidden.
      Intrinsics.checkNotNull(status);
      if (status.booleanValue()) {
         MetaResponse meta = response.getMeta();
         // A successful response must carry meta; a null one throws before any list changes.
         Intrinsics.checkNotNull(meta);
         this.activity.hasMore = meta.getNext();
         this.activity.page = response.getMeta().getOffset();
         // Posts are shuffled inside the response before being appended, so order within each page
         // is random while earlier pages keep their place in items.
         if (!response.getData().isEmpty()) {
            Collections.shuffle(response.getData());
            ArrayList items = this.activity.items;
            ArrayList<GreetingItem> data = response.getData();
            Intrinsics.checkNotNull(data);
            items.addAll((Collection) data);
         }

         if (Intrinsics.areEqual(this.mode, "0")) {
            // Clearing first stops repeated mode "0" responses from piling up duplicate languages.
            this.activity.languages.clear();
            // The "All" entry with id "0" is always first and starts selected. A later match on
            // languageId marks that entry in place of "All".
            this.activity.languages.add(new LanguagesItem("All", "0", "", Boolean.TRUE, false, ""));
            ArrayList languages = this.activity.languages;
            ArrayList<LanguagesItem> responseLanguages = response.getLanguage();
            Intrinsics.checkNotNull(responseLanguages);
            languages.addAll((Collection) responseLanguages);
            // Each entry whose id equals languageId is marked, and each match clears "All" again;
            // with no match "All" stays selected. Example: languageId "5" with entries All(0), 3
            // and 5 leaves only entry 5 selected. languageId "0" matches "All" itself, which is
            // cleared and then set again.
            if (!this.languageId.equals("")) {
               int languageCount = this.activity.languages.size();

               for (int index = 0; index < languageCount; ++index) {
                  String selectedLanguageId = this.languageId;
                  Object language = this.activity.languages.get(index);
                  Intrinsics.checkNotNull(language);
                  if (Intrinsics.areEqual(selectedLanguageId, ((LanguagesItem) language).getId())) {
                     this.activity.languages.get(0).set_selected(false);
                     language = this.activity.languages.get(index);
                     Intrinsics.checkNotNull(language);
                     ((LanguagesItem) language).set_selected(true);
                  }
               }
            }

            // Without limit data, the three fields keep their previous values. With it, each of
            // the three values must be non-null or the call throws partway through.
            if (response.getLimitData() != null) {
               CustomFrameActivity limitActivity = this.activity;
               Integer limit = response.getLimitData().getNormalBusinessLimit();
               Intrinsics.checkNotNull(limit);
               limitActivity.itemCount = limit;
               limitActivity = this.activity;
               limit = response.getLimitData().getPoliticalBusinessLimit();
               Intrinsics.checkNotNull(limit);
               limitActivity.pageOffset = limit;
               limitActivity = this.activity;
               limit = response.getLimitData().getType();
               Intrinsics.checkNotNull(limit);
               limitActivity.lastIndex = limit;
            }

            // The category list is always cleared in this mode, so it stays empty when the
            // response has no categories.
            this.activity.subCategories.clear();
            Collection categories = response.getCategories();
            boolean empty;
            if (categories != null && !categories.isEmpty()) {
               empty = false;
            } else {
               empty = true;
            }

            RecyclerView categoryRecycler;
            if (!empty) {
               // A leading "All" entry with id "0" starts unselected; only a categoryId match
               // below can mark it.
               this.activity.subCategories.add(new SubCategoryItemResponse("0", "All", false));
               this.activity.subCategories.addAll((Collection) response.getCategories());
               LanguageAdapter adapter = new LanguageAdapter(this.activity, this.activity.subCategories);
               categoryRecycler = this.activity.categoryRecycler;
               Intrinsics.checkNotNull(categoryRecycler);
               categoryRecycler.setAdapter(adapter);
               categoryRecycler.setVisibility(View.VISIBLE);
               categoryRecycler = this.activity.categoryRecycler;
               Intrinsics.checkNotNull(categoryRecycler);
               Integer selectedPosition = this.activity.selectedPosition;
               Intrinsics.checkNotNull(selectedPosition);
               // selectedPosition must already be set; the strip scrolls back to it after the new
               // adapter is attached.
               categoryRecycler.scrollToPosition(selectedPosition.intValue());
            } else {
               categoryRecycler = this.activity.categoryRecycler;
               Intrinsics.checkNotNull(categoryRecycler);
               ViewExtensionsKt.hide(categoryRecycler);
            }

            // StringsKt.equals with ignoreCase false is an exact comparison, so only an exact
            // categoryId match is marked, and "0" marks the "All" entry.
            if (!StringsKt.equals(this.categoryId, "", false)) {
               ArrayList<SubCategoryItemResponse> subCategories = this.activity.subCategories;
               if (subCategories == null || subCategories.isEmpty()) {
                  empty = true;
               } else {
                  empty = false;
               }

               if (!empty) {
                  int categoryCount = this.activity.subCategories.size();

                  for (int index = 0; index < categoryCount; ++index) {
                     String selectedCategoryId = this.categoryId;
                     Object category = this.activity.subCategories.get(index);
                     Intrinsics.checkNotNull(category);
                     if (Intrinsics.areEqual(selectedCategoryId, ((SubCategoryItemResponse) category).getId())) {
                        category = this.activity.subCategories.get(index);
                        Intrinsics.checkNotNull(category);
                        ((SubCategoryItemResponse) category).set_selected(true);
                     }
                  }
               }
            }
         }

         // A null adapter marks the first response that reaches this point; later responses take
         // the else branch.
         CustomFrameActivity frameActivity = this.activity;
         RecyclerView.Adapter currentAdapter = frameActivity.adapter;
         if (currentAdapter == null) {
            // With no items, nothing is selected and backgroundImage is left as it is, but the
            // adapter is still created.
            if (!frameActivity.items.isEmpty()) {
               Object first = this.activity.items.get(0);
               Intrinsics.checkNotNullExpressionValue(first, "get(...)");
               GreetingItem item = (GreetingItem) first;
               // The first post becomes the current selection; its id, image sizes, json flag and
               // post mode are copied into the activity as strings.
               this.activity.selectedItem = this.activity.items.get(0);
               this.activity.bannerImageUrl = item.getBanner_image();
               this.activity.imageUrl = item.getImage();
               frameActivity = this.activity;
               String id = item.getId();
               Intrinsics.checkNotNull(id);
               frameActivity.itemId = id;
               this.activity.imageHeight = String.valueOf(item.getImage_height());
               this.activity.imageWidth = String.valueOf(item.getImage_width());
               frameActivity = this.activity;
               Integer isJson = item.is_json();
               Intrinsics.checkNotNull(isJson);
               String jsonFlag = String.valueOf(isJson.intValue());
               frameActivity.getClass();
               Intrinsics.checkNotNullParameter(jsonFlag, "<set-?>");
               frameActivity.jsonFlag = jsonFlag;
               frameActivity = this.activity;
               String postMode = item.getPost_mode();
               Intrinsics.checkNotNull(postMode);
               frameActivity.postMode = postMode;
               item.set_selected(true);
               // The small image loads as a Glide thumbnail and shows until the banner arrives;
               // the placeholder is drawn before either and again on error.
               RequestBuilder<Drawable> thumbnail = Glide.with(this.activity).load(item.getImage());
               Intrinsics.checkNotNullExpressionValue(thumbnail, "load(...)");
               RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(this.activity)
                       .load(item.getBanner_image()).thumbnail(thumbnail)
                       .placeholder(R.drawable.black_transparent_placeholder))
                       .error(R.drawable.black_transparent_placeholder);
               ImageView backgroundImage = this.activity.backgroundImage;
               Intrinsics.checkNotNull(backgroundImage);
               request.into(backgroundImage);
            }

            frameActivity = this.activity;
            frameActivity.adapter = new FrameAdapter(frameActivity, frameActivity.items);
            RecyclerView dataRecycler = this.activity.dataRecycler;
            Intrinsics.checkNotNull(dataRecycler);
            dataRecycler.setAdapter(this.activity.adapter);
         } else {
            // isPaging is reset only here, not when the adapter is first created.
            currentAdapter.notifyDataSetChanged();
            this.activity.isPaging = false;
         }
      } else {
         // On a false status only a toast appears; items, paging values and lists keep their
         // contents.
         Toast.makeText(this.activity, "No Data Found", Toast.LENGTH_SHORT).show();
      }

      return Unit.INSTANCE;
   }
}

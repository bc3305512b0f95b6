/*
 * Runs as a one-argument Kotlin callback that applies a category-post response to the fields and
 * views of CustomFrameActivityNew. It always stops and hides the shimmer. On a true status it
 * stores the paging cursor and appends a shuffled page of frames to the activity's items. When
 * languageId is "0" it also rebuilds the language, category and image-size lists and marks the
 * entries matching the selections captured at construction. On the first successful call, with no
 * adapter yet, it selects the first frame, loads it into the preview, sizes the preview and builds
 * the grid; later calls only refresh the existing adapter.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter;
import app.adapter.LanguageAdapter2;
import app.adapter.PhotoPlanAdapter;
import app.model.CustomCategoryPostResponse;
import app.model.GreetingItem;
import app.model.ImageSizes;
import app.model.LanguagesItem;
import app.model.MetaResponse;
import app.model.SubCategoryItemResponse;
import app.session.helpers.ViewExtensionsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obbelio.app.R;
import com.obbelio.app.activity.CustomFrameActivityNew;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.anim.BitmapUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import kotlin.text.StringsKt;

// Handles the frame list response of CustomFrameActivityNew: fills the language, category and
// image size lists, sizes the preview of the first frame and binds the frame list.
public final class FrameResponseHandler extends Lambda implements Function1 {
   /**
    * Receives every state change; the handler keeps nothing of its own beyond the four captured
    * values below.
    */
   public final CustomFrameActivityNew activity;

   /**
    * Compared against "0" in invoke; only that value rebuilds the filter lists, so any other id
    * leaves languages, categories, sizes and limits untouched.
    */
   public final String languageId;

   /**
    * Language id to mark selected; the empty string skips the search and leaves the All entry
    * selected.
    */
   public final String selectedLanguage;

   /**
    * Category id to mark; matched against SubCategoryItemResponse ids, which include the "0" of
    * the All entry.
    */
   public final String selectedCategory;

   /**
    * Image size id as text; compared with each ImageSizes id after String.valueOf, so "12" matches
    * an id of 12.
    */
   public final String selectedImageSize;

   /**
    * Only captures the arguments for a later invoke; super(1) declares the arity of one that
    * Function1 expects.
    */
   public FrameResponseHandler(CustomFrameActivityNew activity, String languageId, String selectedLanguage, String selectedCategory, String selectedImageSize) {
      super(1);
      this.activity = activity;
      this.languageId = languageId;
      this.selectedLanguage = selectedLanguage;
      this.selectedCategory = selectedCategory;
      this.selectedImageSize = selectedImageSize;
   }

   @Override
   public final Object invoke(Object result) {
      // The cast is unchecked, so any argument other than a CustomCategoryPostResponse throws
      // ClassCastException before any view changes.
      CustomCategoryPostResponse response = (CustomCategoryPostResponse) result;
      ShimmerFrameLayout shimmerLayout = this.activity.shimmerLayout;
      // checkNotNull throws NullPointerException when the shimmer view is null, which aborts the
      // whole callback.
      Intrinsics.checkNotNull(shimmerLayout);
      shimmerLayout.stopShimmer();
      // The same shimmer field is read again as a plain View so it can be hidden.
      View shimmerView = this.activity.shimmerLayout;
      Intrinsics.checkNotNull(shimmerView);
      // horizontal margin of the preview image in dp
      int marginDp = 8;
      // The shimmer is hidden before the status is checked, so it also goes away
      // on failure.
      shimmerView.setVisibility(View.GONE);
      // A null status fails the check below and throws instead of being treated as false.
      Boolean status = response.getStatus();
      Intrinsics.checkNotNull(status);
      if (status) {
         MetaResponse meta = response.getMeta();
         Intrinsics.checkNotNull(meta);
         // The next flag and the offset from meta are stored as the paging cursor for the
         // following request.
         this.activity.hasMore = meta.getNext();
         this.activity.parentId = response.getMeta().getOffset();
         // Each page is shuffled on its own and then appended, so earlier items keep their
         // positions and only the new page is reordered; items is never cleared here, so repeated
         // calls accumulate.
         if (!response.getData().isEmpty()) {
            Collections.shuffle(response.getData());
            this.activity.items.addAll(response.getData());
         }

         // For any other language id this whole block is skipped and only items and paging change.
         if (Intrinsics.areEqual(this.languageId, "0")) {
            this.activity.languages.clear();
            // A synthetic All entry with id "0", created selected, sits at index 0 ahead of the
            // server languages.
            this.activity.languages.add(new LanguagesItem("All", "0", "", Boolean.TRUE, false, ""));
            ArrayList languageList = this.activity.languages;
            ArrayList<LanguagesItem> languages = response.getLanguage();
            Intrinsics.checkNotNull(languages);
            languageList.addAll(languages);
            if (!this.selectedLanguage.equals("")) {
               int size = this.activity.languages.size();

               // A matching entry is marked in place of "All".
               for (int i = 0; i < size; ++i) {
                  String selectedLanguage = this.selectedLanguage;
                  Object language = this.activity.languages.get(i);
                  Intrinsics.checkNotNull(language);
                  // Every entry whose id matches is marked, and entries that do not match keep
                  // whatever selection the server sent. Example: selectedLanguage "0" first clears
                  // All and then sets it again, leaving it selected.
                  if (Intrinsics.areEqual(selectedLanguage, ((LanguagesItem) language).getId())) {
                     this.activity.languages.get(0).set_selected(Boolean.FALSE);
                     language = this.activity.languages.get(i);
                     Intrinsics.checkNotNull(language);
                     ((LanguagesItem) language).set_selected(Boolean.TRUE);
                  }
               }
            }

            // Limits are applied only when present, and each of the three values must be non-null
            // or checkNotNull throws. They are copied as-is into lastLanguageIndex,
            // lastCategoryIndex and lastSizeIndex.
            if (response.getLimitData() != null) {
               Integer normalBusinessLimit = response.getLimitData().getNormalBusinessLimit();
               Intrinsics.checkNotNull(normalBusinessLimit);
               this.activity.lastLanguageIndex = normalBusinessLimit;
               Integer politicalBusinessLimit = response.getLimitData().getPoliticalBusinessLimit();
               Intrinsics.checkNotNull(politicalBusinessLimit);
               this.activity.lastCategoryIndex = politicalBusinessLimit;
               Integer limitType = response.getLimitData().getType();
               Intrinsics.checkNotNull(limitType);
               this.activity.lastSizeIndex = limitType;
            }

            // Cleared first so a rebuild never duplicates entries; a missing or empty category
            // list leaves it empty and hides the recycler.
            this.activity.subCategories.clear();
            Collection categories = response.getCategories();
            if (categories != null && !categories.isEmpty()) {
               // The All entry, id "0" and unselected, is prepended only when real categories
               // exist.
               this.activity.subCategories.add(new SubCategoryItemResponse("0", "All", false));
               this.activity.subCategories.addAll(response.getCategories());
               // A new adapter over the activity's own list replaces the previous one on every
               // rebuild.
               LanguageAdapter categoryAdapter = new LanguageAdapter(this.activity, this.activity.subCategories);
               RecyclerView categoryRecyclerView = this.activity.categoryRecycler;
               Intrinsics.checkNotNull(categoryRecyclerView);
               categoryRecyclerView.setAdapter(categoryAdapter);
               categoryRecyclerView.setVisibility(View.VISIBLE);
               categoryRecyclerView = this.activity.categoryRecycler;
               Intrinsics.checkNotNull(categoryRecyclerView);
               // subCategoryPosition must be non-null; scrolling after setAdapter restores the
               // stored position on the new adapter.
               Integer categoryPosition = this.activity.subCategoryPosition;
               Intrinsics.checkNotNull(categoryPosition);
               categoryRecyclerView.scrollToPosition(categoryPosition);
            } else {
               RecyclerView categoryRecyclerView = this.activity.categoryRecycler;
               Intrinsics.checkNotNull(categoryRecyclerView);
               ViewExtensionsKt.hide(categoryRecyclerView);
            }

            // Only sets matches to selected and never clears others, so an entry the server
            // already sent as selected stays selected too.
            if (!StringsKt.equals(this.selectedCategory, "", false)) {
               ArrayList<SubCategoryItemResponse> categoryList = this.activity.subCategories;
               if (categoryList != null && !categoryList.isEmpty()) {
                  int size = this.activity.subCategories.size();

                  for (int i = 0; i < size; ++i) {
                     String selectedCategory = this.selectedCategory;
                     Object category = this.activity.subCategories.get(i);
                     Intrinsics.checkNotNull(category);
                     if (Intrinsics.areEqual(selectedCategory, ((SubCategoryItemResponse) category).getId())) {
                        category = this.activity.subCategories.get(i);
                        Intrinsics.checkNotNull(category);
                        ((SubCategoryItemResponse) category).set_selected(Boolean.TRUE);
                     }
                  }
               }
            }

            this.activity.imageSizes.clear();
            Collection imageSizes = response.getImageSizes();
            // The size row is shown only with at least two sizes. With exactly one size,
            // imageSizes stays empty after the clear and the row is hidden, so the selection loop
            // below finds nothing.
            if (imageSizes != null && !imageSizes.isEmpty() && response.getImageSizes().size() > 1) {
               this.activity.imageSizes.addAll(response.getImageSizes());
               LanguageAdapter2 imageSizeAdapter = new LanguageAdapter2(this.activity, this.activity.imageSizes);
               RecyclerView imageSizeRecyclerView = this.activity.imageSizeRecycler;
               Intrinsics.checkNotNull(imageSizeRecyclerView);
               ViewExtensionsKt.show(imageSizeRecyclerView);
               imageSizeRecyclerView = this.activity.imageSizeRecycler;
               Intrinsics.checkNotNull(imageSizeRecyclerView);
               imageSizeRecyclerView.setAdapter(imageSizeAdapter);
               imageSizeRecyclerView = this.activity.imageSizeRecycler;
               Intrinsics.checkNotNull(imageSizeRecyclerView);
               // imageSizePosition must be non-null; it is applied after setAdapter so the scroll
               // targets the new adapter.
               Integer imageSizePosition = this.activity.imageSizePosition;
               Intrinsics.checkNotNull(imageSizePosition);
               imageSizeRecyclerView.scrollToPosition(imageSizePosition);
            } else {
               RecyclerView imageSizeRecyclerView = this.activity.imageSizeRecycler;
               Intrinsics.checkNotNull(imageSizeRecyclerView);
               ViewExtensionsKt.hide(imageSizeRecyclerView);
            }

            if (!StringsKt.equals(this.selectedImageSize, "", false)) {
               ArrayList<ImageSizes> imageSizeList = this.activity.imageSizes;
               if (imageSizeList != null && !imageSizeList.isEmpty()) {
                  int size = this.activity.imageSizes.size();

                  for (int i = 0; i < size; ++i) {
                     String selectedImageSize = this.selectedImageSize;
                     Object imageSize = this.activity.imageSizes.get(i);
                     Intrinsics.checkNotNull(imageSize);
                     // Ids are compared as text after String.valueOf, so the captured string must
                     // match the decimal form exactly; "07" would not match 7.
                     if (Intrinsics.areEqual(selectedImageSize, String.valueOf(((ImageSizes) imageSize).getId()))) {
                        imageSize = this.activity.imageSizes.get(i);
                        Intrinsics.checkNotNull(imageSize);
                        ((ImageSizes) imageSize).set_selected(Boolean.TRUE);
                     }
                  }
               }
            }
         }

         RecyclerView.Adapter frameAdapter = this.activity.adapter;
         // A null adapter marks the first successful load: only then is the first frame selected,
         // the preview sized and the grid built. Afterwards the else branch just refreshes the
         // shared list.
         if (frameAdapter == null) {
            // With no items the preview setup is skipped, but the grid below is still built from
            // whatever dimensions the activity already holds.
            if (!this.activity.items.isEmpty()) {
               GreetingItem frame = this.activity.items.get(0);
               // The first item becomes the selection; its fields are copied into the activity as
               // strings, which the sizing code parses back.
               this.activity.selectedItem = this.activity.items.get(0);
               this.activity.bannerImage = frame.getBanner_image();
               this.activity.image = frame.getImage();
               String frameId = frame.getId();
               Intrinsics.checkNotNull(frameId);
               this.activity.itemId = frameId;
               this.activity.imageHeight = String.valueOf(frame.getImage_height());
               this.activity.imageSizeId = String.valueOf(frame.getImage_size_id());
               this.activity.imageWidth = String.valueOf(frame.getImage_width());
               this.activity.type = String.valueOf(frame.getType());
               Integer isJson = frame.is_json();
               Intrinsics.checkNotNull(isJson);
               // isJson must be non-null; its int value is stored as text.
               this.activity.isJson = String.valueOf(isJson.intValue());
               String postMode = frame.getPost_mode();
               Intrinsics.checkNotNull(postMode);
               this.activity.postMode = postMode;
               // Mutates the shared GreetingItem, so the flag travels with the item inside items.
               frame.set_selected(Boolean.TRUE);
               // Glide loads the frame's image as a thumbnail while the banner image loads in
               // full; the placeholder drawable shows until something arrives and also replaces a
               // failed banner load.
               RequestBuilder<Drawable> thumbnailRequest = Glide.with(this.activity).load(frame.getImage());
               RequestBuilder frameRequest = (RequestBuilder) ((RequestBuilder) Glide.with(this.activity)
                  .load(frame.getBanner_image())
                  .thumbnail(thumbnailRequest)
                  .placeholder(R.drawable.black_transparent_placeholder))
                  .error(R.drawable.black_transparent_placeholder);
               RoundedImageView frameImageView = this.activity.backgroundImage;
               Intrinsics.checkNotNull(frameImageView);
               frameRequest.into(frameImageView);
               // Three tiers result: below 1080, above 1080, and exactly 1080, which reaches the
               // outer else and then fails the inner greater-than test.
               Integer screenWidth = this.activity.screenWidth;
               Intrinsics.checkNotNull(screenWidth);
               // preview size and margin depend on the screen width and the frame's pixel size
               if (screenWidth < 1080) {
                  // Each branch matches an exact height and width pair, so swapped pairs such as
                  // 2550x3300 and 3300x2550 are distinct. Example: on a 720 px screen, height 2550
                  // and width 3300 give computedHeight 401, layoutWidth 520 and marginDp 37.
                  // Branches that set no margin keep the default of 8.
                  if (Integer.parseInt(this.activity.imageHeight) == 3508 && Integer.parseInt(this.activity.imageWidth) == 2480) {
                     this.activity.computedHeight = 537;
                     this.activity.layoutWidth = 380;
                  } else if (Integer.parseInt(this.activity.imageHeight) == 2550 && Integer.parseInt(this.activity.imageWidth) == 3300) {
                     this.activity.computedHeight = 401;
                     this.activity.layoutWidth = 520;
                     marginDp = 37;
                  } else if (Integer.parseInt(this.activity.imageHeight) == 3300 && Integer.parseInt(this.activity.imageWidth) == 2550) {
                     this.activity.computedHeight = 491;
                     this.activity.layoutWidth = 380;
                     marginDp = 37;
                  } else if (Integer.parseInt(this.activity.imageHeight) == 3360 && Integer.parseInt(this.activity.imageWidth) == 2160) {
                     this.activity.computedHeight = 593;
                     this.activity.layoutWidth = 380;
                     marginDp = 37;
                  } else if (Integer.parseInt(this.activity.imageHeight) == 2160 && Integer.parseInt(this.activity.imageWidth) == 3360) {
                     this.activity.computedHeight = 335;
                     this.activity.layoutWidth = 520;
                     marginDp = 37;
                  } else if (Integer.parseInt(this.activity.imageHeight) == 3840 && Integer.parseInt(this.activity.imageWidth) == 2160) {
                     this.activity.computedHeight = 568;
                     this.activity.layoutWidth = 320;
                     marginDp = 37;
                  } else if (Integer.parseInt(this.activity.imageHeight) == 1800 && Integer.parseInt(this.activity.imageWidth) == 3150) {
                     this.activity.computedHeight = 397;
                     this.activity.layoutWidth = 695;
                  } else if (Integer.parseInt(this.activity.imageHeight) == 3150 && Integer.parseInt(this.activity.imageWidth) == 1800) {
                     this.activity.computedHeight = 560;
                     this.activity.layoutWidth = 320;
                     marginDp = 37;
                  } else {
                     // Any pair not listed gets a square preview with no margin.
                     this.activity.computedHeight = 720;
                     this.activity.layoutWidth = 720;
                     marginDp = 0;
                  }
               } else {
                  Integer currentScreenWidth = this.activity.screenWidth;
                  Intrinsics.checkNotNull(currentScreenWidth);
                  if (currentScreenWidth > 1080) {
                     // Example: on a 1440 px screen, height 3508 and width 2480 give 1358 by 960
                     // with marginDp 10.
                     if (Integer.parseInt(this.activity.imageHeight) == 3508 && Integer.parseInt(this.activity.imageWidth) == 2480) {
                        this.activity.computedHeight = 1358;
                        this.activity.layoutWidth = 960;
                        marginDp = 10;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 2550 && Integer.parseInt(this.activity.imageWidth) == 3300) {
                        this.activity.computedHeight = 907;
                        this.activity.layoutWidth = 1175;
                        marginDp = 49;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 3300 && Integer.parseInt(this.activity.imageWidth) == 2550) {
                        this.activity.computedHeight = 1242;
                        this.activity.layoutWidth = 960;
                        marginDp = 49;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 3360 && Integer.parseInt(this.activity.imageWidth) == 2160) {
                        this.activity.computedHeight = 1296;
                        this.activity.layoutWidth = 830;
                        marginDp = 49;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 2160 && Integer.parseInt(this.activity.imageWidth) == 3360) {
                        this.activity.computedHeight = 693;
                        this.activity.layoutWidth = 1075;
                        marginDp = 49;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 3840 && Integer.parseInt(this.activity.imageWidth) == 2160) {
                        this.activity.computedHeight = 1475;
                        this.activity.layoutWidth = 830;
                        marginDp = 49;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 1800 && Integer.parseInt(this.activity.imageWidth) == 3150) {
                        this.activity.computedHeight = 794;
                        this.activity.layoutWidth = 1390;
                        marginDp = 10;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 3150 && Integer.parseInt(this.activity.imageWidth) == 1800) {
                        this.activity.computedHeight = 1452;
                        this.activity.layoutWidth = 830;
                        marginDp = 49;
                     } else {
                        this.activity.computedHeight = 1440;
                        this.activity.layoutWidth = 1440;
                        marginDp = 0;
                     }
                  } else {
                     // Screen width exactly 1080. Example: height 1800 and width 3150 give 594 by
                     // 1040 and keep the default marginDp of 8.
                     if (Integer.parseInt(this.activity.imageHeight) == 3508 && Integer.parseInt(this.activity.imageWidth) == 2480) {
                        this.activity.computedHeight = 1018;
                        this.activity.layoutWidth = 720;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 2550 && Integer.parseInt(this.activity.imageWidth) == 3300) {
                        this.activity.computedHeight = 680;
                        this.activity.layoutWidth = 880;
                        marginDp = 37;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 3300 && Integer.parseInt(this.activity.imageWidth) == 2550) {
                        this.activity.computedHeight = 931;
                        this.activity.layoutWidth = 720;
                        marginDp = 37;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 3360 && Integer.parseInt(this.activity.imageWidth) == 2160) {
                        this.activity.computedHeight = 968;
                        this.activity.layoutWidth = 620;
                        marginDp = 37;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 2160 && Integer.parseInt(this.activity.imageWidth) == 3360) {
                        this.activity.computedHeight = 567;
                        this.activity.layoutWidth = 880;
                        marginDp = 37;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 3840 && Integer.parseInt(this.activity.imageWidth) == 2160) {
                        this.activity.computedHeight = 1102;
                        this.activity.layoutWidth = 620;
                        marginDp = 37;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 1800 && Integer.parseInt(this.activity.imageWidth) == 3150) {
                        this.activity.computedHeight = 594;
                        this.activity.layoutWidth = 1040;
                     } else if (Integer.parseInt(this.activity.imageHeight) == 3150 && Integer.parseInt(this.activity.imageWidth) == 1800) {
                        this.activity.computedHeight = 1085;
                        this.activity.layoutWidth = 620;
                        marginDp = 37;
                     } else {
                        Log.d("ImageGeee", "sfsdfdsfsd");
                        // The fallback here is 1080 square with no margin; the log call only
                        // records that this branch ran.
                        this.activity.computedHeight = 1080;
                        this.activity.layoutWidth = 1080;
                        marginDp = 0;
                     }
                  }
               }

               // layoutHeight mirrors computedHeight, so the two are equal after every first load.
               this.activity.layoutHeight = this.activity.computedHeight;
               // The dp margin goes through BitmapUtils.dpToPx and is passed twice, with zeros in
               // the other two slots, before the layout size is set.
               int margin = BitmapUtils.dpToPx(this.activity, marginDp);
               RoundedImageView previewImageView = this.activity.backgroundImage;
               Intrinsics.checkNotNull(previewImageView);
               this.activity.setViewMargins(previewImageView, margin, 0, margin, 0);
               View previewView = this.activity.backgroundImage;
               Intrinsics.checkNotNull(previewView);
               ViewGroup.LayoutParams layoutParams = previewView.getLayoutParams();
               Integer previewWidth = this.activity.layoutWidth;
               Intrinsics.checkNotNull(previewWidth);
               // The existing LayoutParams object is changed in place; a null layoutWidth or
               // layoutHeight throws at its check before the assignment.
               layoutParams.width = previewWidth;
               previewView = this.activity.backgroundImage;
               Intrinsics.checkNotNull(previewView);
               ViewGroup.LayoutParams heightParams = previewView.getLayoutParams();
               Integer previewHeight = this.activity.layoutHeight;
               Intrinsics.checkNotNull(previewHeight);
               heightParams.height = previewHeight;
            }

            // landscape frames get two columns, all others three
            int spanCount;
            // Uses the same exact pairs as the sizing tables; any pair not listed, square frames
            // included, falls to 3. If imageHeight or imageWidth is not a decimal integer,
            // parseInt throws NumberFormatException.
            if (Integer.parseInt(this.activity.imageHeight) == 3508 && Integer.parseInt(this.activity.imageWidth) == 2480) {
               spanCount = 3;
            } else if (Integer.parseInt(this.activity.imageHeight) == 2550 && Integer.parseInt(this.activity.imageWidth) == 3300) {
               spanCount = 2;
            } else if (Integer.parseInt(this.activity.imageHeight) == 3300 && Integer.parseInt(this.activity.imageWidth) == 2550) {
               spanCount = 3;
            } else if (Integer.parseInt(this.activity.imageHeight) == 3360 && Integer.parseInt(this.activity.imageWidth) == 2160) {
               spanCount = 3;
            } else if (Integer.parseInt(this.activity.imageHeight) == 2160 && Integer.parseInt(this.activity.imageWidth) == 3360) {
               spanCount = 2;
            } else if (Integer.parseInt(this.activity.imageHeight) == 3840 && Integer.parseInt(this.activity.imageWidth) == 2160) {
               spanCount = 3;
            } else if (Integer.parseInt(this.activity.imageHeight) == 3150 && Integer.parseInt(this.activity.imageWidth) == 1800) {
               spanCount = 3;
            } else if (Integer.parseInt(this.activity.imageHeight) == 1800 && Integer.parseInt(this.activity.imageWidth) == 3150) {
               spanCount = 2;
            } else {
               spanCount = 3;
            }

            RecyclerView frameRecyclerView = this.activity.postRecycler;
            // The GridLayoutManager comes from the d_2.h helper with the chosen span count and is
            // attached before the adapter.
            GridLayoutManager manager = androidx.activity.result.d_2.h(frameRecyclerView, spanCount);
            frameRecyclerView.setLayoutManager(manager);
            // The adapter gets the activity's own items list, so pages appended later reach it
            // through notifyDataSetChanged.
            this.activity.adapter = new PhotoPlanAdapter(this.activity, this.activity.items);
            Intrinsics.checkNotNull(this.activity.postRecycler);
            this.activity.postRecycler.setAdapter(this.activity.adapter);
         } else {
            Intrinsics.checkNotNull(frameAdapter);
            // Refreshes every row after the append, since positions of the new items are not
            // tracked.
            frameAdapter.notifyDataSetChanged();
         }

         // Reset after a successful page; the failure branch leaves it as it was.
         this.activity.loadingMore = false;
      } else {
         // On a failed status the lists, paging state and adapter all
         // stay unchanged.
         Toast.makeText(this.activity, "No Data Found", Toast.LENGTH_SHORT).show();
      }

      // Unit is the Kotlin empty result that Function1 requires.
      return Unit.INSTANCE;
   }
}

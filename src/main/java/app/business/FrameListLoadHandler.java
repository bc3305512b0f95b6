/*
 * Turns a frame-list response into cached JSON in the fragment's preferences. The one-argument
 * invoke handles the response. When the d_2.A check passes, it stores the date, orders the light
 * frames by the favourite ids through FrameOrderComparator, and writes the light and dark lists
 * under their keys or blanks them; it opens ChooseFrameListActivity when there are no light
 * frames. When the check fails, it blanks both keys. The no-argument invoke retries by calling
 * HomeFragment.fetchBusinessList, which is how FrameListInitHandler uses it.
 */
package app.business;

import android.content.Intent;

import com.obbelio.app.activity.ChooseFrameListActivity;

import android.support.v4.media.b_2;
import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;
import app.model.DynamicFrameListResponse;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.prefs.PreferenceStore;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FrameListLoadHandler extends Lambda implements Function1, Function0 {
   public final HomeFragment fragment;

   public FrameListLoadHandler(HomeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      HomeFragment.fetchBusinessList(this.fragment);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object result) {
      DynamicFrameListResponse response = (DynamicFrameListResponse)result;
      if(d_2.A(response, "it")) {
         PreferenceStore prefs = this.fragment.preferences;
         Intrinsics.checkNotNull(prefs);
         prefs.putString("user_date", String.valueOf(response.getDate()));
         List lightFrames = response.getLight_frames();
         Intrinsics.checkNotNull(lightFrames);
         if(!lightFrames.isEmpty()) {
            // Sort the light frames by the order of the favourite frame ids.
            if(r0_2.B(response, ",", false)) {
               // The ids are wrapped in a Ref.ObjectRef because FrameOrderComparator reads them
               // through that reference on each comparison.
               Ref.ObjectRef favouriteIds = new Ref.ObjectRef();
               // Splitting with limit 0 keeps every piece; for example "7,3,9" yields "7", "3" and
               // "9", and each piece is passed to r0_2.u together with the ids list.
               Iterable parts = (Iterable)StringsKt.split((CharSequence)response.getFavourite_frames(), new String[]{","}, false, 0);
               Collection ids = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10)));
               Iterator iterator = parts.iterator();

               while(iterator.hasNext()) {
                  r0_2.u((String)iterator.next(), (List)ids);
               }

               favouriteIds.element = (List)ids;
               lightFrames = response.getLight_frames();
               // Sorting is skipped for a single frame, where the order cannot change.
               if(lightFrames.size() > 1) {
                  CollectionsKt.sortWith(lightFrames, new FrameOrderComparator(favouriteIds));
               }
            }

            PreferenceStore store = this.fragment.preferences;
            d_2.y(response, r0_2.g(store), "toJson(...)", store, "dynamic_frame_list_light");
         } else {
            PreferenceStore store = this.fragment.preferences;
            Intrinsics.checkNotNull(store);
            // With no light frames the cached list is blanked and the user is sent straight to
            // ChooseFrameListActivity with the Business type.
            store.putString("dynamic_frame_list_light", "");
            Intent intent = new Intent(this.fragment.requireActivity(), ChooseFrameListActivity.class);
            intent.putExtra("business_type", "Business");
            this.fragment.startActivity(intent);
         }

         if(!b_2.F(response)) {
            prefs = this.fragment.preferences;
            b_2.D(response, r0_2.g(prefs), "toJson(...)", prefs, "dynamic_frame_list_dark");
         } else {
            prefs = this.fragment.preferences;
            Intrinsics.checkNotNull(prefs);
            prefs.putString("dynamic_frame_list_dark", "");
         }
      } else {
         // When the check fails both cached lists are blanked, so no frames from an earlier
         // response remain stored.
         PreferenceStore store = this.fragment.preferences;
         Intrinsics.checkNotNull(store);
         store.putString("dynamic_frame_list_light", "");
         store = this.fragment.preferences;
         Intrinsics.checkNotNull(store);
         store.putString("dynamic_frame_list_dark", "");
      }

      // Progress is hidden on every path through this method.
      this.fragment.hideProgress();
      return Unit.INSTANCE;
   }
}

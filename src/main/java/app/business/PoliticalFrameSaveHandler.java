/*
 * Serves as two callbacks for HomeFragment. The no-argument form reruns
 * fetchPoliticalBusinessList, and the one-argument form writes a DynamicFrameListResponse into the
 * fragment's preferences. When d_2.A(response, "it") returns true, it saves the date, hides
 * progress and handles the light frames. Light frames are saved, sorted first with
 * LightFrameComparator when r0_2.B holds; with none, the key is cleared and
 * ChooseFrameListActivity opens. It then saves or clears the dark frame entry. Otherwise it hides
 * progress and clears both frame keys.
 */
package app.business;

import android.content.Intent;

import com.obbelio.app.activity.ChooseFrameListActivity;

import app.model.DynamicFrameListResponse;
import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class PoliticalFrameSaveHandler extends Lambda implements Function0, Function1 {
   public final HomeFragment fragment;

   public PoliticalFrameSaveHandler(HomeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      HomeFragment.fetchPoliticalBusinessList(this.fragment);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object value) {
      DynamicFrameListResponse response = (DynamicFrameListResponse) value;
      PreferenceStore prefs;
      if (androidx.activity.result.d_2.A(response, "it")) {
         PreferenceStore datePrefs = this.fragment.preferences;
         Intrinsics.checkNotNull(datePrefs);
         // String.valueOf turns a null date into the text "null" rather than failing.
         datePrefs.putString("user_date", String.valueOf(response.getDate()));
         this.fragment.hideProgress();
         Collection lightFrames = response.getLight_frames();
         Intrinsics.checkNotNull(lightFrames);
         if (!lightFrames.isEmpty()) {
            if (androidx.appcompat.widget.r0_2.B(response, ",", false)) {
               // Sort the light frames by the favourite frame order
               Ref.ObjectRef favouriteOrder = new Ref.ObjectRef<>();
               // Splits with no limit, so "4,9,2" gives three parts, "4", "9" and "2". Each part
               // is then passed with list to r0_2.u.
               Iterable parts = StringsKt.split(response.getFavourite_frames(), new String[]{","}, false, 0);
               // The capacity is the number of parts when split returns a Collection, and 10
               // otherwise.
               ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
               for (String part : (Iterable<String>) parts) {
                  androidx.appcompat.widget.r0_2.u(part, list);
               }
               // Stored in a Ref so the comparator reads the finished list.
               favouriteOrder.element = list;
               List sortedFrames = response.getLight_frames();
               // Sorting is skipped for zero or one frame. sortWith reorders the list that
               // getLight_frames returned, in place.
               if (sortedFrames.size() > 1) {
                  CollectionsKt.sortWith(sortedFrames, new LightFrameComparator<>(favouriteOrder));
               }
            }

            PreferenceStore lightPrefs = this.fragment.preferences;
            androidx.activity.result.d_2.y(response, androidx.appcompat.widget.r0_2.g(lightPrefs), "toJson(...)", lightPrefs,
                    "dynamic_political_frame_list_light");
         } else {
            PreferenceStore lightPrefs = this.fragment.preferences;
            Intrinsics.checkNotNull(lightPrefs);
            // The key is set to "" so a stale list from an earlier response is not left behind.
            lightPrefs.putString("dynamic_political_frame_list_light", "");
            Intent intent = new Intent(this.fragment.requireActivity(), ChooseFrameListActivity.class);
            // The frame list screen is opened with business_type "Photo".
            intent.putExtra("business_type", "Photo");
            this.fragment.startActivity(intent);
         }

         if (!android.support.v4.media.b_2.F(response)) {
            PreferenceStore darkPrefs = this.fragment.preferences;
            android.support.v4.media.b_2.D(response, androidx.appcompat.widget.r0_2.g(darkPrefs), "toJson(...)", darkPrefs,
                    "dynamic_political_frame_dark");
         } else {
            prefs = this.fragment.preferences;
            Intrinsics.checkNotNull(prefs);
            // An empty string is stored for the dark frame when b_2.F(response) returns true.
            prefs.putString("dynamic_political_frame_dark", "");
         }
      } else {
         this.fragment.hideProgress();
         PreferenceStore lightPrefs = this.fragment.preferences;
         Intrinsics.checkNotNull(lightPrefs);
         // Both frame keys are emptied on this branch, so readers see no frames rather than old
         // ones.
         lightPrefs.putString("dynamic_political_frame_list_light", "");
         prefs = this.fragment.preferences;
         Intrinsics.checkNotNull(prefs);
         prefs.putString("dynamic_political_frame_dark", "");
      }

      return Unit.INSTANCE;
   }
}

/*
 * Applies an audio-list response to MyAudioFragment. It hides progress and shows the static audio
 * RecyclerView. On a true status with a non-empty political-business audio list, it stores that
 * list in the static MyAudioFragment.audios and binds a new AudioListAdapter over it. On a false
 * status it shows the fragment's no-data layout instead.
 */
package app.business;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AudioListAdapter;
import app.session.helpers.ViewExtensionsKt;
import app.model.AudioLanguageData;
import app.model.AudioListItem;
import app.model.AudioListResponse;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoliticalAudioResponseHandler extends Lambda implements Function1 {
   public final MyAudioFragment fragment;

   public PoliticalAudioResponseHandler(MyAudioFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      AudioListResponse response = (AudioListResponse) value;
      Intrinsics.checkNotNullParameter(response, "it");
      this.fragment.hideProgress();
      RecyclerView recycler = MyAudioFragment.recyclerView;
      Intrinsics.checkNotNull(recycler);
      // The list is shown before status is checked, so it is visible on both paths.
      ViewExtensionsKt.show(recycler);
      Boolean status = response.getStatus();
      Intrinsics.checkNotNull(status);
      if (status) {
         AudioListItem data = response.getData();
         Intrinsics.checkNotNull(data);
         Collection politicalAudios = data.getPoliticalBusinessAudios();
         // A null political-business list throws even on a true status.
         Intrinsics.checkNotNull(politicalAudios);
         // A true status with an empty list leaves audios, adapter and the no-data layout exactly
         // as they were.
         if (!politicalAudios.isEmpty()) {
            ArrayList<AudioLanguageData> audios = response.getData().getPoliticalBusinessAudios();
            Intrinsics.checkNotNull(audios);
            MyAudioFragment.audios = audios;
            // Throws an IllegalStateException if the fragment has been detached when the response
            // arrives.
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            ArrayList<AudioLanguageData> currentAudios = MyAudioFragment.audios;
            MyAudioFragment.adapter = new AudioListAdapter(activity, currentAudios);
            RecyclerView audioRecycler = MyAudioFragment.recyclerView;
            Intrinsics.checkNotNull(audioRecycler);
            audioRecycler.setAdapter(MyAudioFragment.adapter);
         }
      } else {
         LinearLayout noDataLayout = this.fragment.noDataLayout;
         Intrinsics.checkNotNull(noDataLayout);
         ViewExtensionsKt.show(noDataLayout);
      }

      return Unit.INSTANCE;
   }
}

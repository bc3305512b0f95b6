/*
 * Handles the result of an audio-generation request on the audio list screen. On success it saves
 * the returned audio URL in session preferences, updates the selected row of the static audio list
 * that matches the type, refreshes that list's adapter and closes the activity's dialog. On
 * failure it shows the server message as a toast. In both cases the activity's custom loading
 * dialog is hidden last, and the activity's selectedPosition must already point at a row of the
 * matching list.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.AudioListActivity;
import app.business.MyAudioFragment;
import app.business.MyAudioListFragment;
import app.model.AudioData;
import app.model.AudioLanguageData;
import app.model.GenerateAudioResponse;
import app.session.helpers.ToastUtils;
import app.prefs.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

/**
 * Kotlin function object of arity 1, so invoke receives the GenerateAudioResponse as a plain
 * Object and casts it.
 */
public final class AudioUpdateCallback extends Lambda implements Function1 {
   /**
    * Compared with "1" in invoke to choose which static list and which preference key receive the
    * result.
    */
   public final String $type;
   public final AudioListActivity activity;

   public AudioUpdateCallback(AudioListActivity audioListActivity, String str) {
      super(1);
      this.$type = str;
      this.activity = audioListActivity;
   }

   @Override
   public final Object invoke(Object obj) {
      GenerateAudioResponse generateAudioResponse = (GenerateAudioResponse) obj;
      // Each Intrinsics.checkNotNull call throws NullPointerException on null, so a response
      // without status, data or audio URL fails at that check instead of storing an empty value.
      Intrinsics.checkNotNullParameter(generateAudioResponse, "it");
      Boolean status = generateAudioResponse.getStatus();
      Intrinsics.checkNotNull(status);
      if (status.booleanValue()) {
         // Type "1" is the business audio, anything else the political audio.
         if (Intrinsics.areEqual(this.$type, "1")) {
            PreferenceStore sessionPrefs = this.activity.sessionPrefs;
            Intrinsics.checkNotNull(sessionPrefs);
            AudioData data = generateAudioResponse.getData();
            Intrinsics.checkNotNull(data);
            String business_name_female_audio = data.getBusiness_name_female_audio();
            Intrinsics.checkNotNull(business_name_female_audio);
            sessionPrefs.putString("is_business_audio_url", business_name_female_audio);
            // Rows are only edited when the list has entries, but selectedPosition must still be a
            // valid index; with 3 rows it must be 0 to 2, or get throws IndexOutOfBoundsException.
            if (!MyAudioListFragment.audios.isEmpty()) {
               ArrayList<AudioLanguageData> audios = MyAudioListFragment.audios;
               Integer selectedPosition = this.activity.selectedPosition;
               Intrinsics.checkNotNull(selectedPosition);
               audios.get(selectedPosition.intValue()).setAudio(generateAudioResponse.getData().getBusiness_name_female_audio());
               ArrayList<AudioLanguageData> audios2 = MyAudioListFragment.audios;
               Integer selectedPosition2 = this.activity.selectedPosition;
               Intrinsics.checkNotNull(selectedPosition2);
               // The returned business_name is written to both the business_name and name fields
               // of the same row.
               audios2.get(selectedPosition2.intValue()).setBusiness_name(generateAudioResponse.getData().getBusiness_name());
               ArrayList<AudioLanguageData> audios3 = MyAudioListFragment.audios;
               Integer selectedPosition3 = this.activity.selectedPosition;
               Intrinsics.checkNotNull(selectedPosition3);
               audios3.get(selectedPosition3.intValue()).setName(generateAudioResponse.getData().getBusiness_name());
               // The adapter is static and may be null; notifyDataSetChanged redraws every row,
               // not only the edited one.
               RecyclerView.Adapter adapter = MyAudioListFragment.adapter;
               if (adapter != null) {
                  adapter.notifyDataSetChanged();
               }
            }
         } else {
            PreferenceStore sessionPrefs2 = this.activity.sessionPrefs;
            Intrinsics.checkNotNull(sessionPrefs2);
            AudioData data2 = generateAudioResponse.getData();
            Intrinsics.checkNotNull(data2);
            String business_name_female_audio2 = data2.getBusiness_name_female_audio();
            Intrinsics.checkNotNull(business_name_female_audio2);
            // This branch stores the same business_name_female_audio field as the other branch,
            // only under the political key and into MyAudioFragment's list.
            sessionPrefs2.putString("is_political_audio_url", business_name_female_audio2);
            if (!MyAudioFragment.audios.isEmpty()) {
               ArrayList<AudioLanguageData> audios4 = MyAudioFragment.audios;
               Integer selectedPosition4 = this.activity.selectedPosition;
               Intrinsics.checkNotNull(selectedPosition4);
               audios4.get(selectedPosition4.intValue()).setAudio(generateAudioResponse.getData().getBusiness_name_female_audio());
               ArrayList<AudioLanguageData> audios5 = MyAudioFragment.audios;
               Integer selectedPosition5 = this.activity.selectedPosition;
               Intrinsics.checkNotNull(selectedPosition5);
               audios5.get(selectedPosition5.intValue()).setBusiness_name(generateAudioResponse.getData().getBusiness_name());
               ArrayList<AudioLanguageData> audios6 = MyAudioFragment.audios;
               Integer selectedPosition6 = this.activity.selectedPosition;
               Intrinsics.checkNotNull(selectedPosition6);
               audios6.get(selectedPosition6.intValue()).setName(generateAudioResponse.getData().getBusiness_name());
               RecyclerView.Adapter adapter2 = MyAudioFragment.adapter;
               if (adapter2 != null) {
                  adapter2.notifyDataSetChanged();
               }
            }
         }
         // Only the success path dismisses this dialog; on failure it stays open while the toast
         // shows.
         android.app.Dialog dialog = this.activity.dialog;
         Intrinsics.checkNotNull(dialog);
         dialog.dismiss();
      } else {
         // String concatenation turns a null message into the text "null".
         ToastUtils.showToast(this.activity, 0, "" + generateAudioResponse.getMessage());
      }
      // Runs after either outcome, once the branch work is done.
      this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }
}

/*
 * Records one downloaded audio part and, once all expected parts have arrived, joins them with
 * FFmpeg and plays the result. Each instance holds the part's index as text and the activity whose
 * files directory holds the parts. Two static lists on ChoosePhotoActivity are shared across
 * instances: audioList gives the expected number of parts, and videoItems collects those that have
 * finished. Each completion adds to videoItems, and the completion that brings it level with
 * audioList runs the merge.
 */
package com.obbelio.app.activity;

import app.listeners.AudioStringMapper;
import app.listeners.MiscUtils;
import app.listeners.OrderNumberComparator2;
import app.model.PersonalizedAudioData;
import app.model.PersonalizedAudioList;

import android.widget.Toast;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AudioMergeCallback implements com.downloader.OnDownloadListener {
   /**
    * One-based position of this part within audioList, parsed with Integer.parseInt, so text that
    * is not a number throws NumberFormatException.
    */
   public final String audioIndex;
   public final ChoosePhotoActivity activity;

   public AudioMergeCallback(String audioIndex, ChoosePhotoActivity activity) {
      this.audioIndex = audioIndex;
      this.activity = activity;
   }

   @Override
   public final void onDownloadComplete() {
      ArrayList<PersonalizedAudioList> audioList = ChoosePhotoActivity.audioList;
      Intrinsics.checkNotNull(audioList);
      int succeeded = 0;
      int count = audioList.size();
      int position = 0;

      // position runs from 1 to count, so a part is recorded only when its index is in that range;
      // with three expected parts, "2" matches on the second pass and "0" or "4" adds nothing.
      while(position < count) {
         ++position;

         String index = this.audioIndex;
         Intrinsics.checkNotNull(index);
         if (position == Integer.parseInt(index)) {
            ArrayList<PersonalizedAudioData> downloaded = ChoosePhotoActivity.videoItems;
            Intrinsics.checkNotNull(downloaded);
            // No check for an existing entry with this index is made, so each matching call adds
            // one more entry to videoItems.
            downloaded.add(new PersonalizedAudioData(Integer.parseInt(this.audioIndex), MiscUtils.appendTwoStrings(new StringBuilder().append(this.activity.getFilesDir().getPath()).append('/'), this.audioIndex, ".mp3")));
         }
      }

      ArrayList<PersonalizedAudioData> downloadedAudio = ChoosePhotoActivity.videoItems;
      Intrinsics.checkNotNull(downloadedAudio);
      int downloadedCount = downloadedAudio.size();
      ArrayList<PersonalizedAudioList> expectedAudio = ChoosePhotoActivity.audioList;
      Intrinsics.checkNotNull(expectedAudio);
      // Once every part is downloaded, the parts are joined into one audio file.
      if (downloadedCount == expectedAudio.size()) {
         ChoosePhotoActivity photoActivity = this.activity;
         ArrayList sortable = ChoosePhotoActivity.videoItems;
         Intrinsics.checkNotNull(sortable);
         // Concat joins inputs in list order, so the parts are put into OrderNumberComparator2's
         // order first; a single entry needs no sort.
         if (sortable.size() > 1) {
            CollectionsKt.sortWith(sortable, new OrderNumberComparator2<>());
         }

         ArrayList<PersonalizedAudioData> sorted = ChoosePhotoActivity.videoItems;
         Intrinsics.checkNotNull(sorted);
         // Items are mapped by AudioStringMapper.ALTERNATE_INSTANCE and joined with "|", the
         // separator FFmpeg's concat protocol reads, with no prefix, suffix or limit (-1).
         String inputs = CollectionsKt.joinToString(sorted, "|", "", "", -1, "...", AudioStringMapper.ALTERNATE_INSTANCE);
         StringBuilder pathBuilder;
         // Any other businessType, including null, takes the political branch; the branches differ
         // only in the output file name.
         if (Intrinsics.areEqual(ChoosePhotoActivity.businessType, "normal")) {
            // -y overwrites an earlier output, and -acodec copy joins the streams without
            // re-encoding.
            v2.ReturnCode returnCode = com.arthenica.ffmpegkit.FFmpegKit.execute(photoActivity.joinWithSpaces(new String[]{"-y", "-i", MiscUtils.concatStrings("concat:", inputs), "-acodec", "copy", photoActivity.getFilesDir().getPath() + "/outputmainBusiness.mp3"})).getReturnCode();
            // A null return code or a nonzero value leaves succeeded at 0, so nothing plays and no
            // message is shown.
            if (returnCode != null && returnCode.value == 0) {
               succeeded = 1;
            }

            if (succeeded != 0) {
               ChoosePhotoActivity.isCustomAudio = true;
               pathBuilder = new StringBuilder();
               ChoosePhotoActivity.PhotoStateHelper.playAudio(pathBuilder.append(photoActivity.getFilesDir().getPath()).append("/outputmainBusiness.mp3").toString());
            }
         } else {
            v2.ReturnCode returnCode = com.arthenica.ffmpegkit.FFmpegKit.execute(photoActivity.joinWithSpaces(new String[]{"-y", "-i", MiscUtils.concatStrings("concat:", inputs), "-acodec", "copy", photoActivity.getFilesDir().getPath() + "/outputmainPolitical.mp3"})).getReturnCode();
            if (returnCode != null && returnCode.value == 0) {
               succeeded = 1;
            }

            if (succeeded != 0) {
               ChoosePhotoActivity.isCustomAudio = true;
               pathBuilder = new StringBuilder();
               ChoosePhotoActivity.PhotoStateHelper.playAudio(pathBuilder.append(photoActivity.getFilesDir().getPath()).append("/outputmainPolitical.mp3").toString());
            }
         }
      }

   }

   @Override
   public final void onError(com.downloader.Error error) {
      // Nothing is added to videoItems here, so this part does not count toward the merge check.
      Intrinsics.checkNotNullParameter(error, "error");
      Toast.makeText(this.activity, "Audio download failed", Toast.LENGTH_SHORT).show();
   }
}

/*
 * Runs when a MediaPlayer finishes: it releases that player and picks the next audio to play from
 * static state on ChoosePhotoActivity. Without custom audio, playback goes on only on tab 2, where
 * audioIndex steps through audioList in a cycle and that entry's audio is played. With custom
 * audio, one of two fixed mp3 files in the app's files directory is chosen by businessType. The
 * chosen path always goes to PhotoStateHelper.playAudio.
 */
package app.listeners;

import android.media.MediaPlayer;

import app.model.LanguagesItem;
import app.model.PersonalizedAudioList;
import com.obbelio.app.ObbeLio;
import com.obbelio.app.activity.ChoosePhotoActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public AudioCompletionListener() {
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        String str;
        // The finished player is released first, so it must not be used again after this callback.
        mediaPlayer.release();
        ArrayList<LanguagesItem> arrayList = ChoosePhotoActivity.languagesList;
        Boolean isCustomAudio = ChoosePhotoActivity.isCustomAudio;
        Intrinsics.checkNotNull(isCustomAudio);
        if (!isCustomAudio.booleanValue()) {
            Integer num = ChoosePhotoActivity.selectedTab;
            // A null tab or any tab other than 2 ends the chain here: audioIndex stays as it was
            // and nothing plays.
            if (num == null || num.intValue() != 2) {
                return;
            }
            Integer num2 = ChoosePhotoActivity.audioIndex;
            Intrinsics.checkNotNull(num2);
            int current = num2.intValue();
            ArrayList<PersonalizedAudioList> audioList = ChoosePhotoActivity.audioList;
            Intrinsics.checkNotNull(audioList);
            // Advance to the next track, wrapping around at the end of the list.
            if (current < audioList.size() - 1) {
                Integer num3 = ChoosePhotoActivity.audioIndex;
                Intrinsics.checkNotNull(num3);
                ChoosePhotoActivity.audioIndex = Integer.valueOf(num3.intValue() + 1);
            } else {
                // With three tracks the index goes 0, 1, 2 and then back to 0 here.
                ChoosePhotoActivity.audioIndex = 0;
            }
            ArrayList<PersonalizedAudioList> arrayList2 = ChoosePhotoActivity.audioList;
            Intrinsics.checkNotNull(arrayList2);
            Integer num4 = ChoosePhotoActivity.audioIndex;
            Intrinsics.checkNotNull(num4);
            str = arrayList2.get(num4.intValue()).getAudio();
            Intrinsics.checkNotNull(str);
        } else if (Intrinsics.areEqual(ChoosePhotoActivity.businessType, "normal")) {
            // Only the exact string normal picks this file. areEqual accepts null, so a null or
            // any other businessType uses the political file below.
            str = ObbeLio.Companion.getInstance().getFilesDir().getPath() + "/outputmainBusiness.mp3";
        } else {
            str = ObbeLio.Companion.getInstance().getFilesDir().getPath() + "/outputmainPolitical.mp3";
        }
        ChoosePhotoActivity.PhotoStateHelper.playAudio(str);
    }
}

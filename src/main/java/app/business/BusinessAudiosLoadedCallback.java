/*
 * Success handler for the business audio list request in MyAudioListFragment. It always hides
 * progress and reveals the static recycler view, and only then looks at the response status. When
 * the status is true and the business audio list is non-empty, it stores that list in the
 * fragment's static audios field and binds a new AudioListAdapter built from it. A false status
 * shows the empty-state layout. A true status with an empty list changes nothing beyond showing
 * the recycler view, which keeps any adapter it already had.
 */
package app.business;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AudioListAdapter;
import app.model.AudioLanguageData;
import app.model.AudioListItem;
import app.model.AudioListResponse;
import app.session.helpers.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessAudiosLoadedCallback extends Lambda<Unit> implements Function1<AudioListResponse, Unit> {
    public BusinessAudiosLoadedCallback(MyAudioListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    private final MyAudioListFragment fragment;


    @Override
    public Unit invoke(AudioListResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");

        this.fragment.hideProgress();
        RecyclerView recyclerView = MyAudioListFragment.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        ViewExtensionsKt.show(recyclerView);

        // On a true status, getData() and its business list are asserted non-null, so a missing
        // list throws here rather than reaching the empty-state branch.
        if (it.getStatus()) {
            AudioListItem data = it.getData();
            Intrinsics.checkNotNull(data);
            Collection<AudioLanguageData> businessAudios = data.getBusinessAudios();
            Intrinsics.checkNotNull(businessAudios);
            if (!businessAudios.isEmpty()) {
                AudioListItem audioData = it.getData();
                Intrinsics.checkNotNull(audioData);
                ArrayList<AudioLanguageData> loadedAudios = audioData.getBusinessAudios();
                Intrinsics.checkNotNull(loadedAudios);
                // Stored in a static field, so the loaded list stays reachable through
                // MyAudioListFragment.audios beyond this fragment instance.
                MyAudioListFragment.audios = loadedAudios;

                // requireActivity() throws if the fragment is no longer attached when the response
                // arrives.
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                AudioListItem adapterData = it.getData();
                Intrinsics.checkNotNull(adapterData);
                ArrayList<AudioLanguageData> audios = adapterData.getBusinessAudios();
                Intrinsics.checkNotNull(audios);
                MyAudioListFragment.adapter = new AudioListAdapter(activity, audios);

                RecyclerView list = MyAudioListFragment.recyclerView;
                Intrinsics.checkNotNull(list);
                list.setAdapter(MyAudioListFragment.adapter);
            }
        } else {
            LinearLayout noDataLayout = this.fragment.noDataLayout;
            Intrinsics.checkNotNull(noDataLayout);
            ViewExtensionsKt.show(noDataLayout);
        }
        return Unit.INSTANCE;
    }
}

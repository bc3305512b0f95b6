/*
 * Callback pair for a frame-list request made by CustomChooseFramePhotoActivity. The no-argument
 * invoke only hides the custom dialog when loading is set. The one-argument invoke takes a
 * DynamicFrameListResponse and, when d_2.A accepts it, saves the date and writes the light frame
 * list to the activity's framePrefs (sorted by the comma-separated favourites when r0_2.B returns
 * true) and writes or blanks the dark entry depending on b_2.F. Otherwise it blanks both frame
 * keys. Either way it then calls updateLightDarkFrames and hides the dialog if loading is set.
 */
package app.listeners;

import android.content.Intent;

import app.model.DynamicFrameListResponse;
import app.prefs.PreferenceStore;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Implements both Function0 and Function1 so one instance can be handed out as two callbacks;
 * super(0) records arity 0 even though the one-argument invoke is also provided.
 */
public final class CustomFramePhotoResultHandler extends Lambda implements Function0, Function1 {

    /**
     * Fixed at construction; when true, both invoke paths end by hiding the activity's custom
     * dialog.
     */
    public final boolean loading;
    public final CustomChooseFramePhotoActivity activity;

    public CustomFramePhotoResultHandler(CustomChooseFramePhotoActivity activity, boolean loading) {
        super(0);
        this.loading = loading;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (this.loading) {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0) {
        DynamicFrameListResponse it = (DynamicFrameListResponse) p0;
        // Only when this returns true are frame lists written; when it returns false, the else
        // branch at the end blanks both frame keys.
        if (androidx.activity.result.d_2.A(it, "it")) {
            PreferenceStore preferenceStore = this.activity.framePrefs;
            Intrinsics.checkNotNull(preferenceStore);
            preferenceStore.put("user_date", String.valueOf(it.getDate()));
            Collection lightFrames = it.getLight_frames();
            // A missing light frame list throws here instead of being treated as empty.
            Intrinsics.checkNotNull(lightFrames);
            if (!lightFrames.isEmpty()) {
                if (androidx.appcompat.widget.r0_2.B(it, ",", false)) {
                    // Wrapped in an ObjectRef so the comparator built below shares the list
                    // assigned after the loop.
                    Ref.ObjectRef<List<String>> indexList = new Ref.ObjectRef<>();
                    Iterable iterable = StringsKt.split(it.getFavourite_frames(), new String[]{","}, false, 0);
                    ArrayList collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (String result : (Iterable<String>) iterable) {
                        androidx.appcompat.widget.r0_2.u(result, collection);
                    }
                    indexList.element = collection;
                    List frames = it.getLight_frames();
                    // Sorting is skipped for a list of zero or one frame, where order cannot
                    // change.
                    if (frames.size() > 1) {
                        // sortWith reorders the response's own list in place, so the list passed
                        // on in the next step already has the new order.
                        CollectionsKt.sortWith(frames, new ItemSortComparator<>(indexList));
                    }
                }
                PreferenceStore preferenceStore2 = this.activity.framePrefs;
                androidx.activity.result.d_2.y(it, androidx.appcompat.widget.r0_2.g(preferenceStore2), "toJson(...)",
                        preferenceStore2, "dynamic_political_frame_list_light");
            } else {
                // No light frames: the light key is blanked and ChooseFrameListActivity is started
                // with business type Photo; the dark-frame step and updateLightDarkFrames still
                // run after this.
                Intrinsics.checkNotNull(this.activity.framePrefs);
                this.activity.framePrefs.put("dynamic_political_frame_list_light", "");
                Intent intent = new Intent(this.activity, ChooseFrameListActivity.class);
                intent.putExtra("business_type", "Photo");
                this.activity.startActivity(intent);
            }
            if (!android.support.v4.media.b_2.F(it)) {
                PreferenceStore preferenceStore4 = this.activity.framePrefs;
                android.support.v4.media.b_2.D(it, androidx.appcompat.widget.r0_2.g(preferenceStore4), "toJson(...)",
                        preferenceStore4, "dynamic_political_frame_dark");
            } else {
                Intrinsics.checkNotNull(this.activity.framePrefs);
                this.activity.framePrefs.put("dynamic_political_frame_dark", "");
            }
        } else {
            // Both keys are overwritten with empty strings, so values from an earlier response are
            // not left in place.
            Intrinsics.checkNotNull(this.activity.framePrefs);
            this.activity.framePrefs.put("dynamic_political_frame_list_light", "");
            Intrinsics.checkNotNull(this.activity.framePrefs);
            this.activity.framePrefs.put("dynamic_political_frame_dark", "");
        }
        // Called on both branches, after all preference writes for this response are done.
        this.activity.updateLightDarkFrames();
        if (this.loading) {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}

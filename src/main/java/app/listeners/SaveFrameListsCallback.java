/*
 * Caches a dynamic frame list response for the custom save editor under the business light and
 * dark frame keys, then always calls showBusinessPrompt on the editor. When d_2.A returns true, it
 * stores the response date, may reorder light frames by the favourites, and writes or blanks each
 * key. An empty light list also opens the frame chooser for business frames. Otherwise both keys
 * are blanked. The loader is hidden only when the constructor's flag asks for it.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;

import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomSaveEditorActivity;

import app.model.DynamicFrameListResponse;
import kotlin.jvm.internal.Ref;
import app.prefs.PreferenceStore;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.support.v4.media.b_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveFrameListsCallback extends Lambda implements Function1 {
    /**
     * When true, invoke hides the editor's loading dialog after the preferences are written; when
     * false, the dialog is left as it is.
     */
    public final boolean dismissLoader;
    public final CustomSaveEditorActivity editor;

    public SaveFrameListsCallback(CustomSaveEditorActivity editor, boolean dismissLoader) {
        super(1);
        this.editor = editor;
        this.dismissLoader = dismissLoader;
    }

    public final Object invoke(Object obj) {
        List lightFrames;
        DynamicFrameListResponse dynamicFrameListResponse = (DynamicFrameListResponse) obj;
        if (d_2.A(dynamicFrameListResponse, "it")) {
            PreferenceStore prefs = editor.preferenceStore;
            Intrinsics.checkNotNull(prefs);
            prefs.put("user_date", String.valueOf(dynamicFrameListResponse.getDate()));
            Collection light_frames = dynamicFrameListResponse.getLight_frames();
            // A null light frame list throws here instead of counting as empty.
            Intrinsics.checkNotNull(light_frames);
            if (!light_frames.isEmpty()) {
                if (r0_2.B(dynamicFrameListResponse, ",", false)) {

                    Ref.ObjectRef favouriteFrames = new Ref.ObjectRef();
                    // Splitting on commas with limit 0 keeps every piece, e.g. "3,7,10" gives
                    // three entries. Each entry is handed to r0_2.u together with the result list.
                    Iterable<String> favourites = StringsKt.split(dynamicFrameListResponse.getFavourite_frames(), new String[]{","}, false, 0);
                    ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(favourites, 10));
                    Iterator<String> it = favourites.iterator();
                    while (it.hasNext()) {
                        r0_2.u(it.next(), list);
                    }

                    favouriteFrames.element = list;
                    lightFrames = dynamicFrameListResponse.getLight_frames();
                    if (lightFrames.size() > 1) {
                        // ItemComparator2 reads the parsed favourites through the ObjectRef; a
                        // list with a single frame is left unsorted.
                        CollectionsKt.sortWith(lightFrames, new ItemComparator2<>(favouriteFrames));
                    }
                }
                PreferenceStore lightPrefs = editor.preferenceStore;
                d_2.y(dynamicFrameListResponse, r0_2.g(lightPrefs), "toJson(...)", lightPrefs, "dynamic_frame_list_light");
            } else {
                PreferenceStore lightPrefs = editor.preferenceStore;
                Intrinsics.checkNotNull(lightPrefs);
                // With no light frames, the cached light list is blanked and the frame chooser
                // opens with business_type "Business".
                lightPrefs.put("dynamic_frame_list_light", "");
                Intent intent = new Intent(editor, ChooseFrameListActivity.class);
                intent.putExtra("business_type", "Business");
                editor.startActivity(intent);
            }
            if (!b_2.F(dynamicFrameListResponse)) {
                PreferenceStore darkPrefs = editor.preferenceStore;
                b_2.D(dynamicFrameListResponse, r0_2.g(darkPrefs), "toJson(...)", darkPrefs, "dynamic_frame_list_dark");
            } else {
                PreferenceStore darkPrefs = editor.preferenceStore;
                Intrinsics.checkNotNull(darkPrefs);
                darkPrefs.put("dynamic_frame_list_dark", "");
            }
        } else {
            // A response rejected by d_2.A blanks both keys, so no earlier frame list stays
            // cached.
            PreferenceStore lightPrefs = editor.preferenceStore;
            Intrinsics.checkNotNull(lightPrefs);
            lightPrefs.put("dynamic_frame_list_light", "");
            PreferenceStore darkPrefs = editor.preferenceStore;
            Intrinsics.checkNotNull(darkPrefs);
            darkPrefs.put("dynamic_frame_list_dark", "");
        }
        if (dismissLoader) {
            editor.setCustomDialogVisible(false);
        }
        CustomSaveEditorActivity editor = this.editor;
        // showBusinessPrompt runs on every path: after the cache writes, after the optional loader
        // change, and even after the chooser has been started.
        editor.showBusinessPrompt();

        return Unit.INSTANCE;
    }
}

/*
 * Handles the frame list response for the photo frame screen by caching the light and dark frame
 * lists as strings in the activity's framePrefs. When the check on the response fails, both cached
 * lists are cleared to empty strings. When the light list is empty, the user is also sent to
 * ChooseFrameListActivity. Afterwards it hides the loading dialog if asked to, and always
 * refreshes the screen through toggleLightDarkFrames.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;
import android.support.v4.media.b_2;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.model.DynamicFrameListResponse;
import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FrameListCallback extends Lambda implements Function1 {
    public final CustomChooseFramePhotoActivity activity;
    /**
     * clearOnDone decides whether the custom dialog is hidden once the response has been handled.
     */
    public final boolean clearOnDone;

    public FrameListCallback(CustomChooseFramePhotoActivity activity, boolean clearOnDone) {
        super(1);
        this.activity = activity;
        this.clearOnDone = clearOnDone;
    }

    @Override
    public final Object invoke(Object o) {
        DynamicFrameListResponse it = (DynamicFrameListResponse) o;
        PreferenceStore preferenceStore2;
        if (d_2.A(it, "it")) {
            PreferenceStore preferenceStore3 = activity.framePrefs;
            Intrinsics.checkNotNull(preferenceStore3);
            // The response date is stored as text under user_date before either frame list is
            // handled.
            preferenceStore3.putString("user_date", String.valueOf(it.getDate()));
            Collection light_frames = it.getLight_frames();
            // A null light_frames list fails this check and throws, so the response must carry a
            // list, even an empty one.
            Intrinsics.checkNotNull(light_frames);
            if (!light_frames.isEmpty()) {
                if (r0_2.B(it, ",", false)) {
                    // The favourites go into a Ref box because the comparator reads its element
                    // while sorting, so the box is filled before sortWith runs.
                    Ref.ObjectRef itemList = new Ref.ObjectRef();
                    // favourite_frames is split on every comma with no limit, and each part is
                    // passed in order to r0_2.u together with the favourites list.
                    Iterable parts = StringsKt.split(it.getFavourite_frames(), new String[]{","}, false, 0);
                    ArrayList favourites = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        r0_2.u(part, favourites);
                    }
                    itemList.element = favourites;
                    List input = it.getLight_frames();
                    // Lists of zero or one item are left as they are; longer ones are sorted in
                    // place by the favourites order.
                    if (input.size() > 1) {
                        CollectionsKt.sortWith(input, new ItemRankComparator<>(itemList));
                    }
                }
                PreferenceStore preferenceStore = activity.framePrefs;
                d_2.y(it, r0_2.g(preferenceStore), "toJson(...)", preferenceStore, "dynamic_frame_list_light");
            } else {
                PreferenceStore preferenceStore4 = activity.framePrefs;
                Intrinsics.checkNotNull(preferenceStore4);
                preferenceStore4.putString("dynamic_frame_list_light", "");
                // An empty light list clears the cached entry and opens ChooseFrameListActivity
                // with business_type "Business", while the rest of this method still runs.
                Intent intent = new Intent(activity, ChooseFrameListActivity.class);
                intent.putExtra("business_type", "Business");
                activity.startActivity(intent);
            }
            if (!b_2.F(it)) {
                PreferenceStore preferenceStore5 = activity.framePrefs;
                b_2.D(it, r0_2.g(preferenceStore5), "toJson(...)", preferenceStore5, "dynamic_frame_list_dark");
            } else {
                preferenceStore2 = activity.framePrefs;
                Intrinsics.checkNotNull(preferenceStore2);
                preferenceStore2.putString("dynamic_frame_list_dark", "");
            }
        } else {
            PreferenceStore preferenceStore6 = activity.framePrefs;
            Intrinsics.checkNotNull(preferenceStore6);
            preferenceStore6.putString("dynamic_frame_list_light", "");
            preferenceStore2 = activity.framePrefs;
            Intrinsics.checkNotNull(preferenceStore2);
            preferenceStore2.putString("dynamic_frame_list_dark", "");
        }
        // The refresh below runs on every path, including a failed check, so the screen follows
        // whatever was just cached.
        if (clearOnDone) {
            activity.setCustomDialogVisible(false);
        }
        CustomChooseFramePhotoActivity activity = this.activity;
        Bitmap bitmap = CustomChooseFramePhotoActivity.pendingBitmap;
        activity.toggleLightDarkFrames();
        return Unit.INSTANCE;
    }
}

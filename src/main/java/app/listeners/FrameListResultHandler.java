/*
 * Handles a dynamic frame-list response for the frame photo activity. When the first test on the
 * response holds, it saves the response date and handles the light frames. If light frames exist,
 * they may be reordered with ItemSortComparator using the parsed favourite ids and then stored in
 * framePrefs. If none exist, ChooseFrameListActivity is opened instead. Next it may store
 * dark-frame data, reloads businessFrames for the current frameStyle, updates the two tab
 * backgrounds, and schedules FrameListInitializer 100 ms later. The progress dialog is hidden in
 * every case.
 */
package app.listeners;

import android.content.Intent;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;
import android.support.v4.media.b_2;
import app.model.DynamicFrameListResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class FrameListResultHandler extends Lambda implements Function1 {
    // Fields
    private final CustomChooseFramePhotoActivity activity;

    public Object invoke(Object p1) {
        return this.invoke((DynamicFrameListResponse) p1);
    }
    public final Unit invoke(DynamicFrameListResponse response) {
        if (d_2.A(response, "it")) {
            PreferenceStore progressBarAnimation = this.activity.framePrefs;
            Intrinsics.checkNotNull(progressBarAnimation);
            // The date is stored as text under "user_date" in framePrefs.
            progressBarAnimation.putString("user_date", String.valueOf(response.getDate()));
            Integer dialog = response.getLight_frames().size();
            // A null light-frame list throws on size(). An empty list skips sorting and storing
            // and opens ChooseFrameListActivity instead.
            if (dialog > 0) {
                if (r0_2.B(response, ",", false)) {
                    // The Ref.ObjectRef holds the parsed favourites so ItemSortComparator can read
                    // them.
                    Ref.ObjectRef selectedids = new Ref.ObjectRef();
                    // Splitting with a limit of 0 means no limit, and empty pieces are kept. For
                    // example, "3,7" gives ["3","7"] and "3,,7" gives ["3","","7"].
                    Iterable spilted = StringsKt.split(response.getFavourite_frames(), new String[]{","}, false, 0);
                    // collectionSizeOrDefault presizes the list to the number of split pieces,
                    // falling back to 10.
                    ArrayList tempDic = new ArrayList(CollectionsKt.collectionSizeOrDefault(spilted, 10));
                    Iterator iterator = spilted.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        r0_2.u((String) element, tempDic);
                    }
                    selectedids.element = tempDic;
                    List lightFrames = response.getLight_frames();
                    // A list of zero or one item has no order to change, so sorting is skipped.
                    if (lightFrames.size() > 1) {
                        CollectionsKt.sortWith(lightFrames, new ItemSortComparator(selectedids));
                    }
                }
                PreferenceStore dialog1 = this.activity.framePrefs;
                // The stored key is "dynamic_frame_list_light".
                d_2.y(response, r0_2.g(dialog1), "toJson(...)", dialog1, "dynamic_frame_list_light");
            } else {
                Intent intent = new Intent(this.activity, ChooseFrameListActivity.class);
                // The list screen is opened with business_type set to "Business".
                intent.putExtra("business_type", "Business");
                this.activity.startActivity(intent);
            }
            if (!b_2.F(response)) {
                PreferenceStore darkStore = this.activity.framePrefs;
                // The stored key is "dynamic_frame_list_dark".
                b_2.D(response, r0_2.g(darkStore), "toJson(...)", darkStore, "dynamic_frame_list_dark");
            }
            Intrinsics.checkNotNull(this.activity.businessFrames);
            // The old list is emptied in place before being replaced by a freshly loaded one. A
            // null businessFrames throws here.
            this.activity.businessFrames.clear();
            // A frameStyle of "light" highlights frameTabTwo and loads light frames. Any other
            // value, including null, highlights darkButton and loads dark frames.
            if (Intrinsics.areEqual(this.activity.frameStyle, "light")) {
                Intrinsics.checkNotNull(this.activity.frameTabTwo);
                this.activity.frameTabTwo.setBackgroundResource(R.drawable.bg_frame_selected);
                Intrinsics.checkNotNull(this.activity.darkButton);
                this.activity.darkButton.setBackgroundResource(R.drawable.bg_frame_deselected);
                CustomChooseFramePhotoActivity lightActivity = this.activity;
                lightActivity.businessFrames = SessionUtilsKt.loadLightFrames(lightActivity);
                // frameSelected records which tab is active: true for light, false for dark.
                this.activity.frameSelected = true;
            } else {
                Intrinsics.checkNotNull(this.activity.frameTabTwo);
                this.activity.frameTabTwo.setBackgroundResource(R.drawable.bg_frame_deselected);
                Intrinsics.checkNotNull(this.activity.darkButton);
                this.activity.darkButton.setBackgroundResource(R.drawable.bg_frame_selected);
                CustomChooseFramePhotoActivity darkActivity = this.activity;
                darkActivity.businessFrames = SessionUtilsKt.loadDarkFrames(darkActivity);
                this.activity.frameSelected = false;
            }

            // Initialization is deferred by 100 ms through ToastUtils.runDelayed rather than run
            // inline.
            ToastUtils.runDelayed(100L, new FrameListInitializer(this.activity));
        }
        // This line runs even when the first test on the response fails, so the dialog never stays
        // open.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    /**
     * distinctFonts is the activity this handler updates.
     */
    public FrameListResultHandler(CustomChooseFramePhotoActivity distinctFonts) {
        super(1);
        this.activity = distinctFonts;
    }
}

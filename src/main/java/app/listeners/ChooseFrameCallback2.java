/*
 * Handles the reply to a frame-list request for CustomChooseFramePhotoActivity. The no-argument
 * invoke only hides the custom dialog. The one-argument invoke runs only when its first check on
 * the response passes: it shows the message and records the date, and sorts the light frames with
 * FrameComparator3 using the favourite ids. It then passes the response, framePrefs and a light or
 * dark key to two helper calls. Last, it rebuilds colorFrames for the current style, sets the two
 * tab buttons and schedules FramePhotoListSetup.
 */
package app.listeners;

import android.content.Intent;

import app.model.DynamicFrameListItem;
import app.model.DynamicFrameListResponse;
import app.prefs.PreferenceStore;
import app.session.helpers.SessionUtilsKt;
import app.session.helpers.ToastUtils;
import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseFrameListActivity;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ChooseFrameCallback2 extends Lambda implements Function0, Function1 {
    public final CustomChooseFramePhotoActivity activity;

    public ChooseFrameCallback2(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(0);
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public Object invoke() {
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p02) {
        DynamicFrameListResponse dynamicFrameListResponse = (DynamicFrameListResponse) p02;
        // When this check fails nothing below runs and the callback just returns Unit.
        if (androidx.activity.result.d_2.A(dynamicFrameListResponse, "it")) {
            // String.valueOf turns a null message into the text "null" instead of failing; the
            // date stored below is handled the same way.
            ToastUtils.showToast(this.activity, 0, String.valueOf(dynamicFrameListResponse.getMessage()));
            PreferenceStore preferenceStore = this.activity.framePrefs;
            Intrinsics.checkNotNull(preferenceStore);
            preferenceStore.putString("user_date", String.valueOf(dynamicFrameListResponse.getDate()));
            List<DynamicFrameListItem> light_frames = dynamicFrameListResponse.getLight_frames();
            Intrinsics.checkNotNull(light_frames);
            // An empty light list skips the sort and the light helper call and opens
            // ChooseFrameListActivity for the Photo type instead. The code after this if/else
            // still runs in both cases.
            if (!light_frames.isEmpty()) {
                if (androidx.appcompat.widget.r0_2.B(dynamicFrameListResponse, ",", false)) {
                    Ref.ObjectRef keyList = new Ref.ObjectRef<>();
                    // favourite frame ids, in the user's order
                    Iterable favouriteIds = StringsKt.split(dynamicFrameListResponse.getFavourite_frames(), new String[]{","}, false, 0);
                    // The capacity is the id count when split returns a Collection, else 10; it
                    // only presizes the list. For favourite_frames "7,3", split yields "7" then
                    // "3", in that order.
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favouriteIds, 10));
                    for (String id : (Iterable<String>) favouriteIds) {
                        androidx.appcompat.widget.r0_2.u(id, arrayList);
                    }
                    keyList.element = arrayList;
                    List<DynamicFrameListItem> light_frames2 = dynamicFrameListResponse.getLight_frames();
                    // A list of zero or one frame is already in order, so the sort is skipped.
                    if (light_frames2.size() > 1) {
                        CollectionsKt.sortWith(light_frames2, new FrameComparator3(keyList));
                    }
                }
                PreferenceStore preferenceStore2 = this.activity.framePrefs;
                androidx.activity.result.d_2.y(dynamicFrameListResponse, androidx.appcompat.widget.r0_2.g(preferenceStore2), "toJson(...)", preferenceStore2,
                        "dynamic_political_frame_list_light");
            } else {
                Intent intent = new Intent(this.activity, ChooseFrameListActivity.class);
                intent.putExtra("business_type", "Photo");
                this.activity.startActivity(intent);
            }
            // The dark step has its own check and runs whether or not the light list was empty.
            if (!android.support.v4.media.b_2.F(dynamicFrameListResponse)) {
                PreferenceStore preferenceStore3 = this.activity.framePrefs;
                android.support.v4.media.b_2.D(dynamicFrameListResponse, androidx.appcompat.widget.r0_2.g(preferenceStore3), "toJson(...)", preferenceStore3,
                        "dynamic_political_frame_dark");
            }
            ArrayList<DynamicFrameListItem> arrayList2 = this.activity.colorFrames;
            Intrinsics.checkNotNull(arrayList2);
            // checkNotNull throws if colorFrames is null; the old contents are cleared before the
            // field is replaced by the newly loaded list.
            arrayList2.clear();
            // Any style other than exactly "light", null included, takes the dark branch, which
            // marks the dark button and sets frameSelected to false.
            if (Intrinsics.areEqual(this.activity.frameStyle, "light")) {
                this.activity.colorFrames = SessionUtilsKt.loadPoliticalLightFrames(this.activity);
                Intrinsics.checkNotNull(this.activity.frameTabTwo);
                this.activity.frameTabTwo.setBackgroundResource(R.drawable.bg_frame_selected);
                Intrinsics.checkNotNull(this.activity.darkButton);
                this.activity.darkButton.setBackgroundResource(R.drawable.bg_frame_deselected);
                this.activity.frameSelected = Boolean.TRUE;
            } else {
                this.activity.colorFrames = SessionUtilsKt.loadPoliticalDarkFrames(this.activity);
                Intrinsics.checkNotNull(this.activity.frameTabTwo);
                this.activity.frameTabTwo.setBackgroundResource(R.drawable.bg_frame_deselected);
                Intrinsics.checkNotNull(this.activity.darkButton);
                this.activity.darkButton.setBackgroundResource(R.drawable.bg_frame_selected);
                this.activity.frameSelected = Boolean.FALSE;
            }
            // FramePhotoListSetup runs after a 100 ms delay, once colorFrames and the tab state
            // above are set.
            ToastUtils.runDelayed(100L, new FramePhotoListSetup(this.activity));
        }
        return Unit.INSTANCE;
    }
}

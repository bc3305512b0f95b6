/*
 * Routes callbacks from several UI sources to the activity or fragment held in target. Refresh
 * gestures restart a shimmer placeholder and reload data, colour picks go to one of four editors,
 * and encoding statistics become a percentage label. A failed login task shows a toast, and audio
 * item clicks and saved crop files are passed on unchanged. The type code is read only by
 * onRefresh and onValueChanged; the other methods ignore it.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.crop.FileSavedListener;
import app.business.HomeFragment;
import app.business.JsonListFragment;
import app.images.SelectedImages;
import app.listener.ValueListener;
import app.media.adapters.AudioAdapter;
import app.vellatec.AudioCutterFragment;
import v2.StatisticsListener;
import v2.Statistics;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.LoginActivity;
import com.obbelio.app.photo.VideoMakerActivity;
import com.obbelio.app.photo.ZaldeRiaActivity;
import com.obbelio.app.videopost.activities.CatDataActivity;
import com.obbelio.app.videopost.imagecroper.CropActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/**
 * One object serving many listener interfaces. Each method casts target to the class that method
 * or branch expects, so a target of any other class fails with ClassCastException when that method
 * runs. (The shrinker had merged callbacks of the Facebook SDK's on-device rules, ExoPlayer,
 * Crashlytics and the transport runtime into this class; that code stands in the served libraries
 * themselves: MultiCallback2.merged.java keeps the first commit's form, out of the build.)
 */
public final class MultiCallback2 implements ValueListener, OnCompleteListener, SwipeRefreshLayout.OnRefreshListener, StatisticsListener, AudioAdapter.OnItemClickListener, FileSavedListener {
    /**
     * Branch selector. onRefresh uses 5, 6 and any other value; onValueChanged uses 0, 1, 2 and
     * any other value.
     */
    public final int type;
    /**
     * The receiver of every callback. Its class must match the branch that the called method and
     * type code select.
     */
    public final Object target;

    @Override
    public final void apply(Statistics statistics) {
        VideoMakerActivity videoMakerActivity = (VideoMakerActivity) this.target;
        // The percentage is time × 100 divided by (selected image count − 1) × imageDuration, with
        // that divisor cast to int. For example, time 4500 with 4 images and imageDuration 3000
        // gives 450000 / 9000 = 50, shown as "50 %". With one image the divisor is 0, so the float
        // result is Infinity or NaN, and the int cast turns these into Integer.MAX_VALUE or 0.
        float progress = Float.parseFloat(String.valueOf(statistics.time)) * 100.0F
                / (int) ((SelectedImages.paths.size() - 1) * ZaldeRiaActivity.imageDuration);
        // Posted with runOnUiThread so the progress label changes on the main thread, whichever
        // thread delivered the statistics.
        videoMakerActivity.runOnUiThread(() -> videoMakerActivity.progressText.setText((int) progress + " %"));
    }

    @Override
    public final void onRefresh() {
        // Type 5 refreshes the JSON list fragment and 6 the home fragment. Every other value,
        // including the colour codes 0 to 2, goes to CatDataActivity.
        switch (this.type) {
            case 5:
                JsonListFragment jsonListFragment = (JsonListFragment) this.target;
                int initialState = JsonListFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(jsonListFragment, "this$0");
                // A null shimmerLayout throws here, before the shimmer starts or any data loads.
                Intrinsics.checkNotNull(jsonListFragment.shimmerLayout);
                jsonListFragment.shimmerLayout.startShimmer();
                View view = jsonListFragment.shimmerLayout;
                Intrinsics.checkNotNull(view);
                // The shimmer is made visible before loading starts.
                view.setVisibility(View.VISIBLE);
                jsonListFragment.loadJsonList();
                return;
            case 6:
                HomeFragment homeFragment = (HomeFragment) this.target;
                BottomSheetDialog bottomSheetDialog = HomeFragment.businessBottomSheet;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                ShimmerFrameLayout homeShimmerLayout = homeFragment.homeShimmer;
                Intrinsics.checkNotNull(homeShimmerLayout);
                homeShimmerLayout.startShimmer();
                View homeShimmerView = homeFragment.homeShimmer;
                Intrinsics.checkNotNull(homeShimmerView);
                homeShimmerView.setVisibility(View.VISIBLE);
                // Same order as case 5 (start, show, load), using the home fragment's shimmer and
                // data.
                homeFragment.loadHomeData();
                return;
            default:
                // The target is passed to CatDataActivity's static handler, so it must be a
                // CatDataActivity.
                CatDataActivity.handleRefresh((CatDataActivity) this.target);
                return;
        }
    }

    @Override
    public final void onValueChanged(int color) {
        // Type 0 applies the colour directly, 1 and 2 use it as a shadow colour in the two photo
        // frame editors, and any other value sets the save editor's selected shadow colour.
        switch (this.type) {
            case 0:
                CustomChooseFramePhotoActivity customChooseFramePhotoActivity = (CustomChooseFramePhotoActivity) this.target;
                Bitmap pendingBitmap = CustomChooseFramePhotoActivity.pendingBitmap;
                Intrinsics.checkNotNullParameter(customChooseFramePhotoActivity, "this$0");
                customChooseFramePhotoActivity.applyColor(color);
                return;
            case 1:
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = (CustomPhotoFrameEditorActivity) this.target;
                Bitmap frameBitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivity, "this$0");
                customPhotoFrameEditorActivity.applyTextShadowColor(color);
                return;
            case 2:
                CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = (CustomPhotoFrameEditorActivityNew) this.target;
                Bitmap backgroundBitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivityNew, "this$0");
                customPhotoFrameEditorActivityNew.applyShadowColor(color);
                return;
            default:
                CustomSaveEditorActivity customSaveEditorActivity = (CustomSaveEditorActivity) this.target;
                Bitmap sharedBitmap = CustomSaveEditorActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(customSaveEditorActivity, "this$0");
                customSaveEditorActivity.setSelectedShadowColor(color);
                return;
        }
    }

    /**
     * One instance serves one type code across every interface. For example, type 5 means the JSON
     * list in onRefresh but falls through to the save editor in onValueChanged.
     */
    public MultiCallback2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // Only a failed task has any effect here, a toast with a fixed message. A successful task
        // does nothing.
        LoginActivity loginActivity = (LoginActivity) this.target;
        int flags = LoginActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            Toast.makeText(loginActivity, "Login Failed: ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method and onSaved pass their arguments straight to the target and ignore the type
     * code.
     */
    @Override
    public final void onItemClick(int i, View view) {
        ((AudioCutterFragment) this.target).onItemClicked(i, view);
    }

    @Override
    public final void onSaved(File file) {
        ((CropActivity) this.target).onManualEditStarted(file);
    }

}

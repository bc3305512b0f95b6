/*
 * Zero-argument action that fills a logo editor's frame strip, either from frames the activity
 * already holds or by asking the server for them. When frameMode is "0", or when fetching is off,
 * it highlights the light or dark toggle to match frameTheme and applies that theme's frames. It
 * then warns with a dialog if there is no frame list, and otherwise binds a horizontal adapter
 * over the frames. When fetching is on, it shows the loader and enqueues a request.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameAdapter2;
import app.model.DynamicFrameListItem;
import app.network2.ApiClient;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.api.RestApis;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AlertDialog;

public final class FrameSetupAction extends Lambda implements Function0 {
  public final CustomLogoFrameEditorActivity activity;

  public FrameSetupAction(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
    super(0);
    this.activity = customLogoFrameEditorActivity;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    CustomLogoFrameEditorActivity activity = this.activity;
    // When StringsKt.equals matches frameMode against "0", this branch shows the frames the activity
    // already holds. It makes no network call, whatever shouldFetchFrames says.
    if (StringsKt.equals(activity.frameMode, "0", false)) {
      // Any frameTheme other than exactly "light", null included, goes to the dark branch.
      if (Intrinsics.areEqual(activity.frameTheme, "light")) {
        View lightView = activity.lightFrameView;
        Intrinsics.checkNotNull(lightView);
        lightView.setBackgroundResource(R.drawable.bg_frame_selected);
        View darkView = activity.darkFrameView;
        Intrinsics.checkNotNull(darkView);
        darkView.setBackgroundResource(R.drawable.bg_frame_deselected);
        activity.applyLightFrames();
      } else {
        View lightView = activity.lightFrameView;
        Intrinsics.checkNotNull(lightView);
        lightView.setBackgroundResource(R.drawable.bg_frame_deselected);
        View darkView = activity.darkFrameView;
        Intrinsics.checkNotNull(darkView);
        darkView.setBackgroundResource(R.drawable.bg_frame_selected);
        activity.applyDarkFrames();
      }
      // The dialog appears only when frameList is null. An empty list skips it and still gets an
      // adapter, just with nothing to show. Its buttons pass codes 4 and 3, unlike the 5 and 4
      // used in the matching block below.
      if (activity.frameList == null) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setMessage("Kindly Add Some More Business Details to Get New Frames");
        builder.setPositiveButton("Go To Business", new LogoEditorDialogClickListener(activity, 4));
        builder.setNegativeButton("Cancel", new LogoDialogClickListener(activity, 3));
        builder.show();
      }
      ArrayList<DynamicFrameListItem> frames = activity.frameList;
      // When frameList is null no adapter is set, so the recycler keeps whatever it showed before.
      if (frames != null) {
        FrameAdapter2 adapter = new FrameAdapter2(activity, frames);
        // Orientation 0 is horizontal, and the list is not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(activity, 0, false);
        RecyclerView recycler = activity.frameRecycler;
        Intrinsics.checkNotNull(recycler);
        recycler.setLayoutManager(manager);
        ArrayList<DynamicFrameListItem> currentFrames = activity.frameList;
        // The first item is flagged before the adapter is attached, so its first bind already
        // shows it selected. An empty list skips this, avoiding an index error.
        if (currentFrames != null && !currentFrames.isEmpty()) {
          // mark the first frame as selected
          ((DynamicFrameListItem) androidx.appcompat.widget.r0_2.elementAt(activity.frameList, 0)).set_selected(Boolean.TRUE);
        }
        // framesLoading is cleared just before the adapter is set, whether or not the list had
        // items.
        activity.framesLoading = false;
        RecyclerView recycler2 = activity.frameRecycler;
        Intrinsics.checkNotNull(recycler2);
        recycler2.setAdapter(adapter);
        boolean shouldFetch = activity.shouldFetchFrames;
      }
    } else {
      // Only this path touches the network. The loader is switched on here, and this action itself
      // never turns it off.
      if (activity.shouldFetchFrames) {
        activity.setCustomDialogVisible(true);
        RestApis apis = ApiClient.getRestApis();
        String userId = activity.userId;
        // userId and frameCategory must be set before this runs, or these checks throw before any
        // request is made.
        Intrinsics.checkNotNull(userId);
        String frameCategory = activity.frameCategory;
        Intrinsics.checkNotNull(frameCategory);
        // The request is enqueued with three handlers built from the same activity, so every
        // outcome lands back on it.
        ApiClient.enqueue(apis.testFramejson(userId, "Logo", frameCategory), new LogoFrameLoadCallback2(activity), new LogoFrameWarningCallback(activity), new LogoEditorCloseAction(activity));
      } else {
        // These are the same display steps as the frameMode "0" branch, reached here when fetching
        // is off.
        if (Intrinsics.areEqual(activity.frameTheme, "light")) {
          View lightView = activity.lightFrameView;
          Intrinsics.checkNotNull(lightView);
          lightView.setBackgroundResource(R.drawable.bg_frame_selected);
          View darkView = activity.darkFrameView;
          Intrinsics.checkNotNull(darkView);
          darkView.setBackgroundResource(R.drawable.bg_frame_deselected);
          activity.applyLightFrames();
        } else {
          View lightView = activity.lightFrameView;
          Intrinsics.checkNotNull(lightView);
          lightView.setBackgroundResource(R.drawable.bg_frame_deselected);
          View darkView = activity.darkFrameView;
          Intrinsics.checkNotNull(darkView);
          darkView.setBackgroundResource(R.drawable.bg_frame_selected);
          activity.applyDarkFrames();
        }
        if (activity.frameList == null) {
          AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
          builder.setMessage("Kindly Add Some More Business Details to Get New Frames");
          builder.setPositiveButton("Go To Business", new LogoEditorDialogClickListener(activity, 5));
          builder.setNegativeButton("Cancel", new LogoDialogClickListener(activity, 4));
          builder.show();
        }
        ArrayList<DynamicFrameListItem> frames = activity.frameList;
        if (frames != null) {
          FrameAdapter2 adapter = new FrameAdapter2(activity, frames);
          LinearLayoutManager manager = new LinearLayoutManager(activity, 0, false);
          RecyclerView recycler = activity.frameRecycler;
          Intrinsics.checkNotNull(recycler);
          recycler.setLayoutManager(manager);
          ArrayList<DynamicFrameListItem> currentFrames = activity.frameList;
          if (currentFrames != null && !currentFrames.isEmpty()) {
            // mark the first frame as selected
            ((DynamicFrameListItem) androidx.appcompat.widget.r0_2.elementAt(activity.frameList, 0)).set_selected(Boolean.TRUE);
          }
          activity.framesLoading = false;
          RecyclerView recycler2 = activity.frameRecycler;
          Intrinsics.checkNotNull(recycler2);
          recycler2.setAdapter(adapter);
        }
      }
    }
    // Returns Unit so the class fits Kotlin's zero-argument function type.
    return Unit.INSTANCE;
  }
}

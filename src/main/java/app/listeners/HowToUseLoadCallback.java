/*
 * Handles the how-to-use list response. On success it appends the returned items to the activity's
 * videos list and, only while no adapter exists yet, builds the adapter and switches between the
 * list and the empty view. On failure it shows the server message as a toast. The loading dialog
 * is hidden on every path that returns normally.
 */
package app.listeners;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.HowToUseActivity;

import java.util.ArrayList;

import app.adapter.HowToUseAdapter;
import app.model.HowtoUseItem;
import app.model.HowtoUseListResponse;
import app.session.helpers.ToastUtils;
import app.session.helpers.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HowToUseLoadCallback extends Lambda implements Function1 {

    public final HowToUseActivity activity;

    public HowToUseLoadCallback(HowToUseActivity activity) {
        super(1);

        this.activity = activity;
    }


    @Override
    public final Object invoke(Object object) {
        
        HowtoUseListResponse response = (HowtoUseListResponse) object;

        Intrinsics.checkNotNullParameter(response, "it");

        Boolean isOk = response.getStatus();
        // A null status throws here, before any list or dialog change.
        Intrinsics.checkNotNull(isOk);

        if (isOk) {
            
            ArrayList videos = this.activity.videos;
            ArrayList list = response.getData();
            // A successful response must carry a non-null data list; its items are appended, so
            // earlier entries stay in front.
            Intrinsics.checkNotNull(list);

            videos.addAll(list);

            // Once an adapter exists, later responses only add to videos and skip all the view
            // switching below.
            if (this.activity.adapter == null) {
                ArrayList<HowtoUseItem> videoList = this.activity.videos;

                // 1 means there is nothing to show because videos is null or empty, for example
                // after a first response with an empty data list.
                int checkDataSize = videoList != null && !videoList.isEmpty() ? 0 : 1;

                if (checkDataSize != 0) {
                    RecyclerView view = this.activity.recyclerView;
                    Intrinsics.checkNotNull(view);
                    ViewExtensionsKt.hide(view);

                    LinearLayout linearLayout = this.activity.noDataLayout;
                    Intrinsics.checkNotNull(linearLayout);
                    ViewExtensionsKt.show(linearLayout);

                    // Hides the loading dialog and stops here without building an adapter.
                    this.activity.setCustomDialogVisible(false);
                    return Unit.INSTANCE;
                }

                HowToUseActivity activity = this.activity;
                videoList = activity.videos;

                Intrinsics.checkNotNull(videoList);

                // The adapter is given the activity's videos list itself.
                activity.adapter = new HowToUseAdapter(activity, videoList);
                RecyclerView videosRecycler = this.activity.recyclerView;
                Intrinsics.checkNotNull(videosRecycler);
                videosRecycler.setAdapter(this.activity.adapter);

                RecyclerView videosRecycler2 = this.activity.recyclerView;
                Intrinsics.checkNotNull(videosRecycler2);
                ViewExtensionsKt.show(videosRecycler2);

                LinearLayout linearLayout2 = this.activity.noDataLayout;
                Intrinsics.checkNotNull(linearLayout2);
                ViewExtensionsKt.hide(linearLayout2);
            }

        } else {
            // String.valueOf turns a null message into the text "null" instead of failing.
            String message = String.valueOf(response.getMessage());

            HowToUseActivity activity2 = this.activity;
            ToastUtils.showToast(activity2, 0, message);
        }

        // Reached after a failure toast or after the adapter branch, so the dialog is hidden
        // whether or not an adapter was just created.
        this.activity.setCustomDialogVisible(false);
        
        return Unit.INSTANCE;
    }


}

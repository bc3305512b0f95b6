/*
 * Fills the logo category grid from a server response. The loading dialog is hidden first. On a
 * true status the returned data replaces logoCategories, and the first such response also sets up
 * the list with a three-column grid and a new adapter. Later responses only tell the existing
 * adapter that its data changed.
 */
package app.listeners;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.activity.SelectLogoListActivity;

import app.adapter.LogoListAdapter;
import app.model.LogoCategoryResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectLogoListCallback extends Lambda implements Function1 {

    public final SelectLogoListActivity activity;

    public SelectLogoListCallback(SelectLogoListActivity selectLogoListActivity) {
        super(1);
        this.activity = selectLogoListActivity;
    }

    @Override
    public final Object invoke(Object object) {
        LogoCategoryResponse res = (LogoCategoryResponse) object;
        Intrinsics.checkNotNullParameter(res, "it");
        activity.setCustomDialogVisible(false);
        Boolean status = res.getStatus();
        // A null status throws here, after the loading dialog is already hidden; a false status
        // changes nothing else.
        Intrinsics.checkNotNull(status);
        if (status){
            activity.logoCategories = res.getData();
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter==null){activity. adapter = new LogoListAdapter(activity, activity.logoCategories);
                // recyclerView must be set before the first successful response, or this throws.
                Intrinsics.checkNotNull(activity.recyclerView);
                activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                RecyclerView listView = activity.recyclerView;
                Intrinsics.checkNotNull(listView);
                listView.setAdapter(activity.adapter);}
            else adapter.notifyDataSetChanged();

        }
        return Unit.INSTANCE;
    }
}

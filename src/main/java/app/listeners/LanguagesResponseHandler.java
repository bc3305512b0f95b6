/*
 * One-argument callback that fills LanguagesActivity from a LanguagesItemResponse. It hides the
 * loading dialog, stops and hides the shimmer placeholder, shows the recycler view, stores the
 * response's data as the activity's languages list and binds a new LanguageAdapter3 over it. Every
 * step reads the activity's fields at call time, so shimmerLayout and recyclerView must already be
 * set or the null checks throw.
 */
package app.listeners;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LanguageAdapter3;
import app.model.LanguagesItem;
import app.model.LanguagesItemResponse;
import app.session.helpers.ViewExtensionsKt;

import com.obbelio.app.activity.LanguagesActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguagesResponseHandler extends Lambda implements Function1 {

    public final LanguagesActivity activity;

    public LanguagesResponseHandler(LanguagesActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        LanguagesItemResponse it = (LanguagesItemResponse) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        this.activity.setCustomDialogVisible(false);
        Intrinsics.checkNotNull(this.activity.shimmerLayout);
        this.activity.shimmerLayout.stopShimmer();
        Intrinsics.checkNotNull(this.activity.shimmerLayout);
        // GONE, so the placeholder no longer takes up any layout space.
        this.activity.shimmerLayout.setVisibility(View.GONE);
        RecyclerView recyclerView = this.activity.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        ViewExtensionsKt.show(recyclerView);
        LanguagesActivity languagesActivity = this.activity;
        ArrayList<LanguagesItem> arrayList = it.getData();
        languagesActivity.getClass();
        // A null data list throws here, before it can replace the current languages.
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        languagesActivity.languages = arrayList;
        LanguagesActivity languagesActivity2 = this.activity;
        ArrayList<LanguagesItem> languages = languagesActivity2.languages;
        Intrinsics.checkNotNull(languages);
        // A new adapter is built on each response, so a repeat call replaces the displayed list
        // instead of adding to it.
        languagesActivity2.adapter = new LanguageAdapter3(languagesActivity2, languages);
        Intrinsics.checkNotNull(this.activity.recyclerView);
        // Reads back the adapter field assigned just above, so the view and the activity hold the
        // same adapter.
        this.activity.recyclerView.setAdapter(this.activity.adapter);
        return Unit.INSTANCE;
    }
}

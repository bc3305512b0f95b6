/*
 * Builds the view-all section list. From the first data entry of a section response, it gathers
 * the business, festival, greeting and story categories into one list and sorts it with
 * OrderNumberComparator. It then shows the list in the activity's recycler view through a new
 * SectionAdapter. An empty data list leaves the recycler unchanged, and the loading dialog is
 * hidden in either case.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SectionAdapter;
import app.model.SectionDynamicResponse;
import app.model.SectionListResponse;
import app.model.SectionListResponseData;

import com.obbelio.app.activity.SectionViewAllActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionViewAllDataHandler extends Lambda implements Function1 {
    public final SectionViewAllActivity activity;

    public SectionViewAllDataHandler(SectionViewAllActivity sectionViewAllActivity) {
        super(1);
        this.activity = sectionViewAllActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        SectionListResponse sectionListResponse = (SectionListResponse) obj;
        Intrinsics.checkNotNullParameter(sectionListResponse, "it");
        Collection data = sectionListResponse.getData();
        // A null data list throws; only an empty list is treated as no result.
        Intrinsics.checkNotNull(data);
        if (!data.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            // Only the first entry is read; later entries do not reach the adapter.
            Object obj2 = sectionListResponse.getData().get(0);
            Intrinsics.checkNotNull(obj2);
            ArrayList<SectionDynamicResponse> business_categories = ((SectionListResponseData) obj2).getBusiness_categories();
            // Each category list must be non-null, or the handler throws and the dialog stays
            // visible.
            Intrinsics.checkNotNull(business_categories);
            // Categories are concatenated in the order business, festival, greeting, story before
            // sorting, so counts of 2, 1, 0 and 3 give 6 entries.
            arrayList.addAll(business_categories);
            Object obj3 = sectionListResponse.getData().get(0);
            Intrinsics.checkNotNull(obj3);
            ArrayList<SectionDynamicResponse> festival_categories = ((SectionListResponseData) obj3).getFestival_categories();
            Intrinsics.checkNotNull(festival_categories);
            arrayList.addAll(festival_categories);
            Object obj4 = sectionListResponse.getData().get(0);
            Intrinsics.checkNotNull(obj4);
            ArrayList<SectionDynamicResponse> greeting_categories = ((SectionListResponseData) obj4).getGreeting_categories();
            Intrinsics.checkNotNull(greeting_categories);
            arrayList.addAll(greeting_categories);
            Object obj5 = sectionListResponse.getData().get(0);
            Intrinsics.checkNotNull(obj5);
            ArrayList<SectionDynamicResponse> story_categories = ((SectionListResponseData) obj5).getStory_categories();
            Intrinsics.checkNotNull(story_categories);
            arrayList.addAll(story_categories);
            // Sorting is skipped when there is only one entry or none.
            if (arrayList.size() > 1) {
                CollectionsKt.sortWith(arrayList, new OrderNumberComparator<Object>());
            }
            SectionAdapter sectionAdapter = new SectionAdapter(this.activity, arrayList);
            RecyclerView recycler_view = this.activity.recyclerView;
            Intrinsics.checkNotNull(recycler_view);
            recycler_view.setAdapter(sectionAdapter);
            // The recycler is made visible only after its adapter is set.
            Intrinsics.checkNotNull(this.activity.recyclerView);
            this.activity.recyclerView.setVisibility(View.VISIBLE);
        }
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}

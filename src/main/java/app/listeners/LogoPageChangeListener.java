package app.listeners;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.BackgroundListItem;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the selected flag of the background items in step with the pager page.
 */
public final class LogoPageChangeListener implements ViewPager.i_2 {

    public final CustomLogoFrameEditorActivity activity;

    @Override
    public final void b(int state) {
    }

    @Override
    public final void a(float offset, int position, int offsetPixels) {
    }

    public LogoPageChangeListener(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        activity = customLogoFrameEditorActivity;
    }

    @Override
    public final void c(int position) {
        // position must be a valid index into backgroundItems2, or get throws.
        BackgroundListItem backgroundListItem = activity.backgroundItems2.get(position);
        int size = activity.backgroundItems2.size();
        for (int index = 0; index < size; index++) {
            BackgroundListItem currentItem = activity.backgroundItems2.get(index);
            Intrinsics.checkNotNull(currentItem);
            // Exactly one item, the one at position, ends up selected. The adapter then refreshes
            // every row.
            currentItem.set_selected(index == position);
            activity.backgroundItems2.set(index, currentItem);
        }
        RecyclerView.g_2 adapter = activity.backgroundsAdapter;
        Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Keeps the video editor's background list in step with the pager. When a page is selected, only
 * the item at that index is marked selected and the adapter is told to redraw; scroll events are
 * ignored.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class VidEditorPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final com.obbelio.app.activity.Custom_VidAct2_Editor editor;

    public VidEditorPageChangeListener(com.obbelio.app.activity.Custom_VidAct2_Editor vidAct2Editor) {
        this.editor = vidAct2Editor;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        app.model.BackgroundListItem backgroundListItem = this.editor.backgroundList.get(position);
        int size = this.editor.backgroundList.size();
        // Example: with three backgrounds and page 1 selected, the flags become false, true,
        // false. A null item throws here.
        for (int i3 = 0; i3 < size; i3++) {
            app.model.BackgroundListItem backgroundListItem2 = this.editor.backgroundList.get(i3);
            Intrinsics.checkNotNull(backgroundListItem2);
            backgroundListItem2.set_selected(i3 == position);
            this.editor.backgroundList.set(i3, backgroundListItem2);
        }
        // backgroundAdapter2 must be set before a page change, or this check throws before the
        // redraw.
        Intrinsics.checkNotNull(this.editor.backgroundAdapter2);
        this.editor.backgroundAdapter2.notifyDataSetChanged();
    }
}

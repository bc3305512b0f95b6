/*
 * Watches the category grid's scrolling and asks CatDataActivity for the next page once the end of
 * the list comes into view. It writes the activity's scroll counters and uses its loading flag to
 * block repeat requests. After a short delay it checks isNext and compares page with totalPage
 * before calling loadDataMore.
 */
package com.obbelio.app.videopost.activities;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final CatDataActivity owner;

    public PagingScrollListener(CatDataActivity catDataActivity) {
        this.owner = catDataActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        CatDataActivity catDataActivity = this.owner;
        catDataActivity.visibleItemCount = catDataActivity.layoutManager.getChildCount();
        CatDataActivity countedActivity = this.owner;
        countedActivity.totalItemCount = countedActivity.layoutManager.getItemCount();
        // first visible item position of each span
        int[] into = this.owner.layoutManager.findFirstVisibleItemPositions(null);
        // Only the first span's position is used as the count of items already scrolled past.
        if (into.length > 0) {
            this.owner.pastVisibleItems = into[0];
        }
        if (this.owner.loading) {
            return;
        }
        // Example: with 20 items, 6 children on screen and the first span's first visible position
        // at 14, 6 + 14 >= 20 starts a load.
        if (this.owner.visibleItemCount + this.owner.pastVisibleItems >= this.owner.totalItemCount) {
            final CatDataActivity loadingActivity = this.owner;
            loadingActivity.loading = true;
            // The check runs 100 ms later on the main thread; if isNext is false, loading stays
            // set and no further page is requested.
            new Handler(loadingActivity.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (owner.isNext) {
                        owner.llProgressBar.setVisibility(View.VISIBLE);
                        if (owner.page != owner.totalPage) {
                            CatDataActivity pagedActivity = owner;
                            pagedActivity.loadDataMore(pagedActivity.selectedCat, owner.page);
                        } else {
                            owner.llProgressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }, 100L);
        }
    }

}

/*
 * Tracks vertical scrolling of the video list. On each scroll callback it recomputes the visible
 * page, releases the activity's players and builds a new player for the derived position. It also
 * bumps the activity's page counter and briefly shows the loading bar, but only while the
 * activity's loading flag is false.
 */
package com.obbelio.app.videopost.activities;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obbelio.app.videopost.view.SnappingRecyclerView;

public final class PlayerScrollListener extends RecyclerView.OnScrollListener {

        public final TemplateActivityMulti activity;

        public PlayerScrollListener(TemplateActivityMulti activity) {
            this.activity = activity;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Integer division by the view height: an offset of 2400 with a height of 800 gives
            // page 3.
            activity.currentPage = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();
            int selectedPosition = SnappingRecyclerView.getSelectedPosition() + activity.currentPage;
            activity.releasePriviousPlayer();
            activity.position = selectedPosition;
            activity.setPlayer(selectedPosition);
            // Only this class assigns loading, and only to true, so this block runs at most once
            // per activity.
            if (!activity.loading) {
                activity.loading = true;
                activity.page++;
                activity.llProgressbar.setVisibility(View.VISIBLE);
                new Handler(activity.getMainLooper()).postDelayed(this::hideLoadingProgress, 100);
            }
        }

        private void hideLoadingProgress() {
            activity.llProgressbar.setVisibility(View.GONE);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }

package com.obbelio.app.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.MusicListAdapter;
import app.session.helpers.ToastUtils;
import app.model.MusicListItem;
import app.model.MusicResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the song list and pager from a music response, or shows a message when there is nothing to show.
 */
public final class SongListLoadCallback extends Lambda<Unit> implements Function1<MusicResponse, Unit> {
    public final SongListActivity activity;

    public SongListLoadCallback(SongListActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Runs with the music list response. A null status fails the check before the try and throws
     * out of this method; null data or a failure while filling happens inside the try and is
     * reported with a toast.
     */
    @Override
    public final Unit invoke(MusicResponse response) {
        Intrinsics.checkNotNullParameter(response, "it");
        Boolean status = response.getStatus();
        Intrinsics.checkNotNull(status);
        if (status) {
            // The dialog is hidden before the lists are filled, so it closes even when filling
            // throws.
            this.activity.setCustomDialogVisible(false);
            try {
                Boolean currentStatus = response.getStatus();
                Intrinsics.checkNotNull(currentStatus);
                if (currentStatus) {
                    ArrayList<MusicListItem> data = response.getData();
                    Intrinsics.checkNotNull(data);
                    // An empty list shows a toast instead, because get(0) below needs at least one
                    // item.
                    if (!data.isEmpty()) {
                        ArrayList<MusicListItem> songs = response.getData();
                        Intrinsics.checkNotNull(songs);
                        this.activity.songList = songs;
                        ArrayList<MusicListItem> allSongs = response.getData();
                        Intrinsics.checkNotNull(allSongs);
                        this.activity.allSongs = allSongs;
                        // The first song starts out selected in both lists.
                        MusicListItem first = this.activity.songList.get(0);
                        Intrinsics.checkNotNull(first);
                        Boolean selected = Boolean.TRUE;
                        first.set_selected(selected);
                        MusicListItem firstOfAll = this.activity.allSongs.get(0);
                        Intrinsics.checkNotNull(firstOfAll);
                        firstOfAll.set_selected(selected);
                        this.activity.songAdapter = new MusicListAdapter(this.activity, this.activity.songList);
                        RecyclerView songRecyclerView = this.activity.songRecyclerView;
                        Intrinsics.checkNotNull(songRecyclerView);
                        songRecyclerView.setAdapter(this.activity.songAdapter);
                        ViewPager songPager = this.activity.songPager;
                        Intrinsics.checkNotNull(songPager);
                        songPager.setAdapter(this.activity.new SongPagerAdapter());
                    } else {
                        ToastUtils.showToast(this.activity, 0, "No Music Found");
                    }
                } else {
                    ToastUtils.showToast(this.activity, 0, String.valueOf(response.getMessage()));
                }
            } catch (Exception e) {
                // Errors while filling the list are reported with a toast.
                ToastUtils.showToast(this.activity, 0, "No Music Found");
            }
        } else {
            // A false status hides the dialog and shows the server's message.
            this.activity.setCustomDialogVisible(false);
            ToastUtils.showToast(this.activity, 0, String.valueOf(response.getMessage()));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles taps in the video editor's pickers according to the mode given at construction. Mode 0
 * applies the tapped font and marks it selected, and any other value applies the tapped picture.
 */
package app.listeners;

import android.util.Log;

import app.recycler.touch.RecyclerTouchListener;

import assets.PicAssets;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

public final class EditorItemClickListener implements RecyclerTouchListener.OnItemClickListener {

    public final int mode;

    public final Custom_VidAct2_Editor editor;

    public EditorItemClickListener(Custom_VidAct2_Editor custom_vidact2_editor, int i) {
        this.mode = i;
        this.editor = custom_vidact2_editor;
    }

    @Override
    public final void onItemClick(int i) {
        switch (this.mode) {
            case 0:
                Log.e("posterActivity", "Font Clicked");
                this.editor.setTextFont(this.editor.fontAdapter2.fonts[i].toString());
                this.editor.fontAdapter2.setSelectedPosition(i);
                return;
            default:
                // The tapped position indexes PicAssets.drawableNames, so the list must be in the
                // same order as the items. getIdentifier then looks up a drawable of that name in
                // this package and returns 0 when none exists.
                this.editor.selectedPicName = PicAssets.drawableNames[i];
                this.editor.setPicResource(this.editor.getResources().getIdentifier(this.editor.selectedPicName, "drawable", this.editor.getPackageName()));
                return;
        }
    }
}

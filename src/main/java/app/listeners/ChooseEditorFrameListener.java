/*
 * Passes a color chosen in the editor to ChooseEditorFrameActivityNew. The int fixed at
 * construction decides whether the color goes to the sticker text or to the background.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.listener.ValueListener;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;

/**
 * Value callback of the editor; {@code type} selects which color setter receives the value.
 */
public final class ChooseEditorFrameListener implements ValueListener {
    public final int type;
    public final ChooseEditorFrameActivityNew activity;

    public ChooseEditorFrameListener(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, int type) {
        this.type = type;
        this.activity = chooseEditorFrameActivityNew;
    }

    @Override
    public final void onValueChanged(int color) {
        // Only type 0 reaches the sticker text color; 1 and every other value, negative ones
        // included, fall through to the background color.
        switch (this.type) {
            case 0: {
                Bitmap bitmap = ChooseEditorFrameActivityNew.frameBitmap;
                this.activity.applyTextColorToStickers(color);
                return;
            }
            default: {
                Bitmap bitmap = ChooseEditorFrameActivityNew.frameBitmap;
                this.activity.applyBackgroundColor(color);
                return;
            }
        }
    }
}

/*
 * Runnable that, when run, turns the wrapped sticker view's border on and then immediately off
 * again, in that order.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import app.editor.text.TextStickerView;
public final class BorderBlinkTask implements Runnable {
    public final TextStickerView borderView;

    public BorderBlinkTask(TextStickerView view) {
        this.borderView = view;
    }

    @Override
    public final void run() {
        this.borderView.setBorderVisibility(true);
        this.borderView.setBorderVisibility(false);
    }
}

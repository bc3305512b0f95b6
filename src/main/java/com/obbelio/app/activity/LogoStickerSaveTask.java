/*
 * Saves the logo bitmap held in the static CustomLogoFrameEditorActivity.frameBitmap as a PNG in
 * the app's private imageDir, then adds it to the editor as a new custom sticker. The file is
 * written first; if the stream cannot be opened or compression fails, the task returns early and
 * the canvas is left unchanged. Otherwise it resets two seek bars and fills a ComponentInfo with
 * size, position, order and styling. It then builds a ComponentView sized against canvasContainer,
 * adds that view to canvasLayout, and reveals the bottom panel if it was gone.
 */
package com.obbelio.app.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;

import app.anim.BitmapUtils;
import app.editor.view.ComponentView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.listeners.MiscUtils;
import app.model.ComponentInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LogoStickerSaveTask extends Lambda implements Function0 {
    public final CustomLogoFrameEditorActivity activity;
    public final CustomLogoFrameEditorActivity.GlideDownloadTask fileKey;

    public LogoStickerSaveTask(CustomLogoFrameEditorActivity activity, CustomLogoFrameEditorActivity.GlideDownloadTask fileKey) {
        super(0);
        this.activity = activity;
        this.fileKey = fileKey;
    }

    @Override
    public final Object invoke() {
        // getDir creates the directory if needed and keeps it private to the app.
        File cw = (new ContextWrapper(this.activity.getApplicationContext())).getDir("imageDir", Context.MODE_PRIVATE);
        // The file name comes from the download task's cacheKey and ".png" through
        // MiscUtils.appendTwoStrings.
        File imgFile = new File(cw, MiscUtils.appendTwoStrings(new StringBuilder(), this.fileKey.cacheKey, ".png"));
        FileOutputStream fos = null;

        try {
            // Opening the stream creates the file, or truncates an existing one with that name.
            fos = new FileOutputStream(imgFile);
            Bitmap frameBitmap = CustomLogoFrameEditorActivity.frameBitmap;
            // This throws if the static bitmap was never set. The catch below prints it and
            // returns without adding the sticker.
            Intrinsics.checkNotNull(frameBitmap);
            // PNG is lossless, so the quality value 100 has no effect on the output; a false
            // result ends the task without a sticker.
            if (!frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                return Unit.INSTANCE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        } finally {
            // This finally block runs on every exit from the try, including the early returns, so
            // the stream is closed whenever it was opened.
            try {
                // If the FileOutputStream constructor threw, fos is still null.
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // The alpha bar is set to 100 and the hue bar to 2 before the new sticker is built;
        // checkNotNull throws if either view is unset.
        ProgressBar alphaBar = this.activity.alphaBar;
        Intrinsics.checkNotNull(alphaBar);
        alphaBar.setProgress(100);
        ProgressBar hueSeekBar = this.activity.hueSeekBar;
        Intrinsics.checkNotNull(hueSeekBar);
        hueSeekBar.setProgress(2);
        ComponentInfo sticker = new ComponentInfo();
        // Default sticker size, limited to the canvas size
        int width = BitmapUtils.dpToPx(this.activity, 140);
        int height = BitmapUtils.dpToPx(this.activity, 140);
        View container = this.activity.canvasContainer;
        Intrinsics.checkNotNull(container);
        // Example: if dpToPx gives 420 and the container is 300 wide and 800 tall, width becomes
        // 300 and height stays 420; a container not yet laid out reports 0 and yields a zero size.
        if (width > container.getWidth()) {
            container = this.activity.canvasContainer;
            Intrinsics.checkNotNull(container);
            width = container.getWidth();
        }

        container = this.activity.canvasContainer;
        Intrinsics.checkNotNull(container);
        if (height > container.getHeight()) {
            container = this.activity.canvasContainer;
            Intrinsics.checkNotNull(container);
            height = container.getHeight();
        }

        // Position, size and rotation are stored as strings, as every ComponentInfo value here is.
        sticker.setPos_x("250");
        sticker.setPos_y("250");
        sticker.setWidth(String.valueOf(width));
        sticker.setHeight(String.valueOf(height));
        sticker.setRotation("0.0");
        r0_2.v(sticker, this.activity.colorMode, "sticker_custom", "2", "0");
        sticker.setStkr_path(imgFile.getAbsolutePath());
        sticker.set_bg(0);
        // nextOrder is replaced by r0_2.i(nextOrder, 1), and that value becomes the sticker's
        // order; checkNotNull throws if the result is null.
        this.activity.nextOrder = r0_2.i(this.activity.nextOrder, 1);
        Integer order = this.activity.nextOrder;
        Intrinsics.checkNotNull(order);
        sticker.setOrder(String.valueOf(order));
        sticker.setOrder(String.valueOf(this.activity.nextOrder));
        sticker.setStc_opacity("100");
        sticker.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
        sticker.setStc_hue("0");
        sticker.setXrotateprog("45");
        sticker.setYrotateprog("45");
        sticker.setZrotateprog("180");
        d_2.x(sticker, "10", "white", "text_info");
        // The current screen size is recorded with the sticker.
        sticker.setScreen_height(String.valueOf(this.activity.screenHeight));
        sticker.setScreen_width(String.valueOf(this.activity.screenWidth));
        ComponentView stickerView = new ComponentView(this.activity);
        stickerView.activity = this.activity;
        String sizeText = this.activity.canvasHeightText;
        Intrinsics.checkNotNull(sizeText);
        // canvasHeightText and canvasWidthText must hold plain integers; otherwise parseInt throws
        // NumberFormatException and the sticker is not added, although its file has already been
        // written.
        int canvasHeight = Integer.parseInt(sizeText);
        sizeText = this.activity.canvasWidthText;
        Intrinsics.checkNotNull(sizeText);
        int canvasWidth = Integer.parseInt(sizeText);
        Integer frameIndex = this.activity.frameIndex;
        Intrinsics.checkNotNull(frameIndex);
        MiscUtils.invokeWithCode(this.activity.bgColorValue, stickerView, sticker, canvasHeight, canvasWidth, frameIndex.intValue());
        container = this.activity.canvasContainer;
        Intrinsics.checkNotNull(container);
        // The view's parent size is taken from canvasContainer's current size, as floats, after
        // invokeWithCode.
        float containerWidth = (float) container.getWidth();
        container = this.activity.canvasContainer;
        Intrinsics.checkNotNull(container);
        float containerHeight = (float) container.getHeight();
        stickerView.parentWidth = containerWidth;
        stickerView.parentHeight = containerHeight;
        b_2.x(this.activity.canvasLayout, stickerView, true);
        View panel = this.activity.bottomPanelLayout;
        Intrinsics.checkNotNull(panel);
        // The bottom panel is shown and animated only when it was gone. The
        // sticker, frame and background panels are hidden along with it.
        if (panel.getVisibility() == View.GONE) {
            panel = this.activity.bottomPanelLayout;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.VISIBLE);
            panel = this.activity.stickerPanel;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.GONE);
            panel = this.activity.bottomPanelLayout;
            Intrinsics.checkNotNull(panel);
            // The slideAnimation2 animation starts on the panel only after it has been made
            // visible.
            panel.startAnimation(this.activity.slideAnimation2);
            panel = this.activity.framePanelLayout;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.GONE);
            panel = this.activity.bgRecycler;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }
}

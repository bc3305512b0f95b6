/*
 * Saves the static CustomSaveEditorActivity.cachedBitmap4 as a PNG in the app's private imageDir
 * and adds it to the editor as a new custom sticker, selected and bordered. SaveEditorLoadListener
 * stores the bitmap and schedules this task. Any failure while writing is printed, hides the
 * custom dialog and ends the task without a sticker; this includes a false result from compress,
 * which is turned into an IOException. On success it resets two seek bars, fills a ComponentInfo,
 * builds a ComponentView sized against overlayLayout and adds it to canvasLayout2. It then reveals
 * the bottom panel if it was gone, selects the new view and hides the dialog.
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

public final class SaveEditorStickerTask extends Lambda implements Function0 {
    public final CustomSaveEditorActivity activity;
    public final CustomSaveEditorActivity.ImageLoadTask fileKey;

    public SaveEditorStickerTask(CustomSaveEditorActivity activity, CustomSaveEditorActivity.ImageLoadTask fileKey) {
        super(0);
        this.activity = activity;
        this.fileKey = fileKey;
    }

    @Override
    public final Object invoke() {
        // getDir creates the directory if needed and keeps it private to the app.
        File cw = (new ContextWrapper(this.activity.getApplicationContext())).getDir("imageDir", Context.MODE_PRIVATE);
        // The file name is built from the load task's cacheKey and ".png" through
        // MiscUtils.appendTwoStrings.
        File imgFile = new File(cw, MiscUtils.appendTwoStrings(new StringBuilder(), this.fileKey.cacheKey, ".png"));
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(imgFile);
            Bitmap bitmap4 = CustomSaveEditorActivity.cachedBitmap4;
            // This throws if the static bitmap was never set. The catch below prints it and no
            // sticker is added.
            Intrinsics.checkNotNull(bitmap4);
            // Quality 100 has no effect for lossless PNG; throwing on a false result sends it
            // through the same catch as other write errors.
            if (!bitmap4.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("compress failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.setCustomDialogVisible(false);
            return Unit.INSTANCE;
        } finally {
            // Runs on every exit, the early return included, so an opened stream is always closed.
            try {
                // If the FileOutputStream constructor threw, fos is still null.
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Before the sticker is built, alphaSeekBar is set to 100 and hueSeekBar to 2; either view
        // being unset throws.
        ProgressBar alphaSeekBar = this.activity.alphaSeekBar;
        Intrinsics.checkNotNull(alphaSeekBar);
        alphaSeekBar.setProgress(100);
        ProgressBar hueSeekBar = this.activity.hueSeekBar;
        Intrinsics.checkNotNull(hueSeekBar);
        hueSeekBar.setProgress(2);
        ComponentInfo stickerData = new ComponentInfo();
        // Default sticker size, limited to the overlay size
        int width = BitmapUtils.dpToPx(this.activity, 140);
        int height = BitmapUtils.dpToPx(this.activity, 140);
        View overlay = this.activity.overlayLayout;
        Intrinsics.checkNotNull(overlay);
        // For example, with dpToPx giving 420 and an overlay of 360 by 1000, width is cut to 360
        // and height stays 420; an overlay not yet laid out gives 0.
        if (width > overlay.getWidth()) {
            overlay = this.activity.overlayLayout;
            Intrinsics.checkNotNull(overlay);
            width = overlay.getWidth();
        }

        overlay = this.activity.overlayLayout;
        Intrinsics.checkNotNull(overlay);
        if (height > overlay.getHeight()) {
            overlay = this.activity.overlayLayout;
            Intrinsics.checkNotNull(overlay);
            height = overlay.getHeight();
        }

        stickerData.setPos_x("250");
        stickerData.setPos_y("250");
        stickerData.setWidth(String.valueOf(width));
        stickerData.setHeight(String.valueOf(height));
        stickerData.setRotation("0.0");
        r0_2.v(stickerData, this.activity.frameColor, "sticker_custom", "2", "0");
        stickerData.setStkr_path(imgFile.getAbsolutePath());
        stickerData.set_bg(0);
        // orderCounter is replaced by r0_2.i(orderCounter, 1) and written as the sticker's order;
        // a null result throws at checkNotNull.
        this.activity.orderCounter = r0_2.i(this.activity.orderCounter, 1);
        Integer order = this.activity.orderCounter;
        Intrinsics.checkNotNull(order);
        stickerData.setOrder(String.valueOf(order));
        stickerData.setStc_opacity("100");
        stickerData.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
        stickerData.setStc_hue("0");
        stickerData.setXrotateprog("45");
        stickerData.setYrotateprog("45");
        stickerData.setZrotateprog("180");
        d_2.x(stickerData, "10", "white", "text_info");
        // The screen size recorded here uses screenHeight2 together with screenWidth.
        stickerData.setScreen_height(String.valueOf(this.activity.screenHeight2));
        stickerData.setScreen_width(String.valueOf(this.activity.screenWidth));
        ComponentView textView = new ComponentView(this.activity);
        textView.activity = this.activity;
        // The activity is also set as the view's listener, which the logo version of this task
        // does not do.
        textView.listener = this.activity;
        String sizeText = this.activity.heightText;
        Intrinsics.checkNotNull(sizeText);
        // heightText and heightParam must hold plain integers; otherwise parseInt throws after the
        // file is saved, and the dialog is not hidden.
        int firstSize = Integer.parseInt(sizeText);
        sizeText = this.activity.heightParam;
        Intrinsics.checkNotNull(sizeText);
        int secondSize = Integer.parseInt(sizeText);
        Integer layerIndex = this.activity.layerIndex;
        Intrinsics.checkNotNull(layerIndex);
        MiscUtils.invokeWithCode(this.activity.alpha, textView, stickerData, firstSize, secondSize, layerIndex.intValue());
        overlay = this.activity.overlayLayout;
        Intrinsics.checkNotNull(overlay);
        // The parent size comes from overlayLayout's current size, as floats, after
        // invokeWithCode.
        float overlayWidth = (float) overlay.getWidth();
        overlay = this.activity.overlayLayout;
        Intrinsics.checkNotNull(overlay);
        float overlayHeight = (float) overlay.getHeight();
        textView.parentWidth = overlayWidth;
        textView.parentHeight = overlayHeight;
        b_2.x(this.activity.canvasLayout2, textView, true);
        View panel = this.activity.bottomPanel3;
        Intrinsics.checkNotNull(panel);
        // The bottom panel is shown and animated only when it was gone, and the
        // other panels are hidden.
        if (panel.getVisibility() == View.GONE) {
            panel = this.activity.bottomPanel3;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.VISIBLE);
            panel = this.activity.secondaryPanel;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.GONE);
            panel = this.activity.bottomPanel3;
            Intrinsics.checkNotNull(panel);
            // slideAnimation starts only after the panel has been made visible.
            panel.startAnimation(this.activity.slideAnimation);
            panel = this.activity.frameLayout;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.GONE);
            panel = this.activity.businessRecycler;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.GONE);
        }

        // The sticker just placed is the selected element, as a tapped one is.
        this.activity.onTouchDown(textView);
        // The border is shown after onTouchDown, and the dialog is hidden last, once the sticker
        // is on screen.
        textView.setBorderVisibility(true);
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}

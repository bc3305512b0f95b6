/*
 * Runs after StickerLoadListener stores the downloaded image in the static
 * ChooseEditorFrameActivityNew.backgroundBitmap. It writes that bitmap as a PNG into the
 * app-private "imageDir" directory, then describes it as a custom sticker in a new ComponentInfo.
 * It wraps that description in a ComponentView whose listener is the activity, and finally opens
 * the color/opacity panel. It reads and writes many activity views and fields, so it has to run on
 * the main thread while those views exist. If the file cannot be written, none of the steps after
 * the save take place.
 */
package com.obbelio.app.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import app.anim.BitmapUtils;
import app.editor.view.ComponentView;
import app.listeners.MiscUtils;
import app.model.ComponentInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveStickerTask extends Lambda implements Function0 {
    public final ChooseEditorFrameActivityNew activity;

    /**
     * Supplies the label used as the PNG file name.
     */
    public final ChooseEditorFrameActivityNew.ImageDownloadWithProgressTask request;

    public SaveStickerTask(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, ChooseEditorFrameActivityNew.ImageDownloadWithProgressTask imageDownloadWithProgressTask) {
        super(0);
        this.activity = chooseEditorFrameActivityNew;

        this.request = imageDownloadWithProgressTask;
    }

    @Override
    public final Object invoke() {
        // The file name is request.label followed by ".png", so two requests with the same label
        // write to the same file and the later one replaces it.
        File file = new File(new ContextWrapper(this.activity.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE), MiscUtils.appendTwoStrings(new StringBuilder(), this.request.label, ".png"));
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            Bitmap bitmap = ChooseEditorFrameActivityNew.backgroundBitmap;
            Intrinsics.checkNotNull(bitmap);
            // PNG is lossless, so the quality value of 100 has no effect; a false return is turned
            // into an IOException so it takes the same path as a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                throw new IOException("PNG compression failed");
            }
        } catch (Exception e) {
            // Any failure, including a null backgroundBitmap, ends the task here; the finally
            // block still closes the stream, and no sticker is added.
            e.printStackTrace();
            return Unit.INSTANCE;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after a successful save; the alpha bar is set to 100 and the hue bar to 2.
        ProgressBar alphaBar = this.activity.alphaBar;
        Intrinsics.checkNotNull(alphaBar);
        alphaBar.setProgress(100);
        ProgressBar hueBar = this.activity.hueBar;
        Intrinsics.checkNotNull(hueBar);
        hueBar.setProgress(2);
        ComponentInfo componentInfo = new ComponentInfo();
        // Each side starts at 140 dp; at a density of 3 that is 420 px, which the checks below cut
        // to the overlay size, so 420 on a 360 px wide overlay becomes 360.
        int width = BitmapUtils.dpToPx(this.activity, 140);
        int height = BitmapUtils.dpToPx(this.activity, 140);
        // Keep the sticker no larger than the overlay
        View overlay = this.activity.overlayLayout;
        Intrinsics.checkNotNull(overlay);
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
        // Position, size and rotation are stored as strings, with the size in pixels after
        // clamping.
        componentInfo.setPos_x("250.0");
        componentInfo.setPos_y("250.0");
        componentInfo.setWidth(String.valueOf(width));
        componentInfo.setHeight(String.valueOf(height));
        componentInfo.setRotation("0.0");
        androidx.appcompat.widget.r0_2.v(componentInfo, this.activity.currentBackgroundType, "sticker_custom", "2", "0");
        componentInfo.setStkr_path(file.getAbsolutePath());
        componentInfo.setField_two("");
        componentInfo.setStc_opacity("100");
        componentInfo.setXrotateprog("45");
        componentInfo.setYrotateprog("45");
        componentInfo.setZrotateprog("180");
        componentInfo.setScale_prog("10");
        componentInfo.setCustom_type("text_info");
        componentInfo.setColortype("white");
        componentInfo.set_bg(0);
        // The order string is read from nextOrderNumber after this reassignment, so the component
        // takes whatever value the activity holds there now.
        this.activity.nextOrderNumber = androidx.appcompat.widget.r0_2.i(this.activity.nextOrderNumber, 1);
        Integer orderNumber = this.activity.nextOrderNumber;
        Intrinsics.checkNotNull(orderNumber);
        componentInfo.setOrder(String.valueOf(orderNumber.intValue()));
        // The activity's screenHeight and screenWidth2 are copied as strings into the component.
        componentInfo.setScreen_height(String.valueOf(this.activity.screenHeight));
        componentInfo.setScreen_width(String.valueOf(this.activity.screenWidth2));
        ComponentView componentView = new ComponentView(this.activity);
        componentView.listener = this.activity;
        componentView.setComponentInfo(componentInfo);
        overlay = this.activity.overlayLayout;
        Intrinsics.checkNotNull(overlay);
        // The view's parent size is the overlay's current pixel size as floats, the same size the
        // sticker was clamped to above.
        float overlayWidth = overlay.getWidth();
        overlay = this.activity.overlayLayout;
        Intrinsics.checkNotNull(overlay);
        float overlayHeight = overlay.getHeight();
        componentView.parentWidth = overlayWidth;
        componentView.parentHeight = overlayHeight;
        android.support.v4.media.b_2.x(this.activity.canvasLayout, componentView, true);
        View colorOpacity = this.activity.colorOpacityLayout;
        Intrinsics.checkNotNull(colorOpacity);
        // The color/opacity panel is opened and the other
        // panels hidden only if it was closed; an open panel is left as it is.
        if (colorOpacity.getVisibility() == View.GONE) {
            colorOpacity = this.activity.colorOpacityLayout;
            Intrinsics.checkNotNull(colorOpacity);
            colorOpacity.setVisibility(View.VISIBLE);
            View textPanel = this.activity.textPanel;
            Intrinsics.checkNotNull(textPanel);
            textPanel.setVisibility(View.GONE);
            colorOpacity = this.activity.colorOpacityLayout;
            Intrinsics.checkNotNull(colorOpacity);
            colorOpacity.startAnimation(this.activity.fadeAnimation);
            View bottomBar = this.activity.bottomBar;
            Intrinsics.checkNotNull(bottomBar);
            bottomBar.setVisibility(View.GONE);
            View dataList = this.activity.dataRecyclerView;
            Intrinsics.checkNotNull(dataList);
            dataList.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Deferred task that turns the bitmap in CustomChooseFramePhotoActivity.maskBitmap into a sticker
 * on the editor canvas. It first writes the bitmap as a PNG named after frameInfo.cacheKey in the
 * app's private imageDir, and stops if writing fails. On success it resets two sliders and fills a
 * ComponentInfo with a size capped to the canvas, a fixed position and default sticker values. It
 * then wraps the ComponentInfo in a ComponentView added to canvasLayout, and shows the bottom
 * panel only if it was hidden.
 */
package com.obbelio.app.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.support.v4.media.b_2;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.r0_2;

import app.anim.BitmapUtils;
import app.editor.view.ComponentView;
import app.model.ComponentInfo;
import app.listeners.MiscUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Saves the loaded mask bitmap as a PNG and adds it to the canvas as a custom sticker.
 */
public final class CustomFrameStickerCreator extends Lambda<Unit> implements Function0<Unit> {
    public final CustomChooseFramePhotoActivity activity;
    public final CustomChooseFramePhotoActivity.LoadImageProgressTask frameInfo;

    public CustomFrameStickerCreator(CustomChooseFramePhotoActivity activity,
                                     CustomChooseFramePhotoActivity.LoadImageProgressTask frameInfo) {
        super(0);
        this.activity = activity;
        this.frameInfo = frameInfo;
    }

    @Override
    public final Unit invoke() {
        // getDir with MODE_PRIVATE returns a directory private to the app, creating it if needed.
        File cacheDir = (new ContextWrapper(this.activity.getApplicationContext())).getDir("imageDir", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getDir(...)");
        // The file name is the cache key plus .png, so a later frame with the same key overwrites
        // the earlier file.
        File file = new File(cacheDir, MiscUtils.appendTwoStrings(new StringBuilder(), this.frameInfo.cacheKey, ".png"));

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            Bitmap maskBitmap = CustomChooseFramePhotoActivity.maskBitmap;
            // A null maskBitmap makes this check throw NullPointerException, which the catch below
            // handles like a write failure.
            Intrinsics.checkNotNull(maskBitmap);
            // PNG is lossless, so the quality value of 100 does not change the output.
            maskBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning from the catch skips every canvas change, so a failed write adds no
            // sticker; the finally block still closes the stream.
            return Unit.INSTANCE;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        ProgressBar alphaSeekBar = this.activity.alphaSeekBar;
        Intrinsics.checkNotNull(alphaSeekBar);
        alphaSeekBar.setProgress(100);
        ProgressBar hueSeekBar = this.activity.hueSeekBar;
        Intrinsics.checkNotNull(hueSeekBar);
        hueSeekBar.setProgress(2);
        ComponentInfo item = new ComponentInfo();
        // The sticker starts at 140 dp square, passed through BitmapUtils.dpToPx and then capped
        // to canvasLayout2: if the conversion gives 420 and the canvas is 360 wide, the width
        // becomes 360.
        int defaultWidth = 140;
        int defaultHeight = 140;
        int width = BitmapUtils.dpToPx(this.activity, defaultWidth);
        int height = BitmapUtils.dpToPx(this.activity, defaultHeight);
        View canvasLayout2 = this.activity.canvasLayout2;
        Intrinsics.checkNotNull(canvasLayout2);
        if (width > canvasLayout2.getWidth()) {
            View canvas = this.activity.canvasLayout2;
            Intrinsics.checkNotNull(canvas);
            width = canvas.getWidth();
        }
        canvasLayout2 = this.activity.canvasLayout2;
        Intrinsics.checkNotNull(canvasLayout2);
        if (height > canvasLayout2.getHeight()) {
            View canvas = this.activity.canvasLayout2;
            Intrinsics.checkNotNull(canvas);
            height = canvas.getHeight();
        }
        // All ComponentInfo values are stored as strings; the position is fixed at 250, 250
        // whatever the canvas size.
        item.setPos_x("250");
        item.setPos_y("250");
        item.setWidth(String.valueOf(width));
        item.setHeight(String.valueOf(height));
        item.setRotation("0.0");
        r0_2.v(item, this.activity.colorMode, "sticker_custom", "2", "0");
        // The stored path points at the PNG written above, linking this item to that file.
        item.setStkr_path(file.getAbsolutePath());
        item.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
        item.setStc_hue("0");
        item.setStc_opacity("100");
        item.setXrotateprog("45");
        item.setYrotateprog("45");
        item.setZrotateprog("180");
        item.setScale_prog("10");
        item.setColortype("white");
        item.setCustom_type("text_info");
        item.setScreen_height(String.valueOf(this.activity.screenHeight));
        item.setScreen_width(String.valueOf(this.activity.screenWidth));
        item.set_bg(0);
        CustomChooseFramePhotoActivity owner = this.activity;
        // orderCounter is updated through r0_2.i before it is read, and the updated value becomes
        // this sticker's order.
        owner.orderCounter = r0_2.i(owner.orderCounter, 1);
        Integer order = this.activity.orderCounter;
        Intrinsics.checkNotNull(order);
        item.setOrder(String.valueOf(order.intValue()));
        ComponentView customModel = new ComponentView(this.activity);
        customModel.parentActivity = this.activity;
        customModel.setComponentInfo(item);
        View panel = this.activity.canvasLayout2;
        Intrinsics.checkNotNull(panel);
        // The view gets canvasLayout2's current width and height as floats, though it is added to
        // canvasLayout.
        float canvasWidth = panel.getWidth();
        panel = this.activity.canvasLayout2;
        Intrinsics.checkNotNull(panel);
        float canvasHeight = panel.getHeight();
        customModel.viewWidth = canvasWidth;
        customModel.viewHeight = canvasHeight;
        b_2.x(this.activity.canvasLayout, customModel, true);
        panel = this.activity.bottomPanel;
        Intrinsics.checkNotNull(panel);
        // Panels change only when bottomPanel is GONE: it is shown with showAnim while
        // animatedPanel, bottomLayout and frameRecyclerView are hidden. If bottomPanel is already
        // visible, all four are left as they are.
        if (panel.getVisibility() == View.GONE) {
            panel = this.activity.bottomPanel;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.VISIBLE);
            panel = this.activity.animatedPanel;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.GONE);
            panel = this.activity.bottomPanel;
            Intrinsics.checkNotNull(panel);
            panel.startAnimation(this.activity.showAnim);
            panel = this.activity.bottomLayout;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.GONE);
            panel = this.activity.frameRecyclerView;
            Intrinsics.checkNotNull(panel);
            panel.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }
}

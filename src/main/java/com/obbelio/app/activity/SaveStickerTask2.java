/*
 * Turns the bitmap that PhotoFrameImageLoadListener leaves in
 * CustomPhotoFrameEditorActivityNew.cachedOverlay into a new custom sticker. invoke first writes
 * that bitmap as a PNG in the app's private imageDir, with a file name built from the task's
 * caption; if that fails, it prints the stack trace and stops. It then sets the two progress bars,
 * fills a ComponentInfo with size, position, order and styling, configures a ComponentView from
 * it, and passes the view with canvasLayout to a helper. Last, it shows the colour panel if that
 * panel was hidden.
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

public final class SaveStickerTask2 extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivityNew activity;
    /**
     * Load task whose caption gives the saved file its name.
     */
    public final CustomPhotoFrameEditorActivityNew.ImageLoadTask2 stickerInfo;

    public SaveStickerTask2(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew, CustomPhotoFrameEditorActivityNew.ImageLoadTask2 imageLoadTask2) {
        super(0);
        this.activity = customPhotoFrameEditorActivityNew;
        this.stickerInfo = imageLoadTask2;
    }

    @Override
    public final Object invoke() {
        // getDir creates the directory if it does not exist.
        File dir = new ContextWrapper(this.activity.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(dir, "getDir(...)");
        // FileOutputStream truncates an existing file, so a second sticker with the same caption
        // overwrites the first PNG.
        File file = new File(dir, MiscUtils.appendTwoStrings(new StringBuilder(), this.stickerInfo.caption, ".png"));
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            Bitmap bitmap = CustomPhotoFrameEditorActivityNew.cachedOverlay;
            // A missing cached bitmap fails this check inside the try, so it is caught below and
            // no sticker is made.
            Intrinsics.checkNotNull(bitmap);
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            // Any failure opening or writing the file ends the task here without a sticker, and
            // finally still closes the stream.
            e.printStackTrace();
            return Unit.INSTANCE;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        ProgressBar progressBar = this.activity.alphaBar;
        Intrinsics.checkNotNull(progressBar);
        progressBar.setProgress(100);
        ProgressBar progressBar2 = this.activity.hueBar;
        Intrinsics.checkNotNull(progressBar2);
        progressBar2.setProgress(2);
        ComponentInfo stickerInfo = new ComponentInfo();
        // Both sides start at 140 dp and are capped by canvasView2's size: if dpToPx returns 420
        // and the canvas is 400 px wide and 900 px tall, the sticker is 400 by 420.
        int dpToPx = BitmapUtils.dpToPx(this.activity, 140);
        int dpToPx2 = BitmapUtils.dpToPx(this.activity, 140);
        View view = this.activity.canvasView2;
        Intrinsics.checkNotNull(view);
        // Before canvasView2 is laid out, its width and height are 0, which would cap both sides
        // to 0.
        if (dpToPx > view.getWidth()) {
            View view2 = this.activity.canvasView2;
            Intrinsics.checkNotNull(view2);
            dpToPx = view2.getWidth();
        }
        View view3 = this.activity.canvasView2;
        Intrinsics.checkNotNull(view3);
        if (dpToPx2 > view3.getHeight()) {
            View view4 = this.activity.canvasView2;
            Intrinsics.checkNotNull(view4);
            dpToPx2 = view4.getHeight();
        }
        stickerInfo.setPos_x("250");
        stickerInfo.setPos_y("250");
        stickerInfo.setWidth(String.valueOf(dpToPx));
        stickerInfo.setHeight(String.valueOf(dpToPx2));
        stickerInfo.setRotation("0.0");
        androidx.appcompat.widget.r0_2.v(stickerInfo, this.activity.businessId, "sticker_custom", "2", "0");
        stickerInfo.setStkr_path(file.getAbsolutePath());
        stickerInfo.set_bg(0);
        // layerOrder is replaced before it is read, so the sticker takes the updated value as its
        // order.
        this.activity.layerOrder = androidx.appcompat.widget.r0_2.i(this.activity.layerOrder, 1);
        Integer num = this.activity.layerOrder;
        Intrinsics.checkNotNull(num);
        stickerInfo.setOrder(String.valueOf(num.intValue()));
        // This writes the same text as the previous call, since String.valueOf of a non-null
        // Integer gives its digits.
        stickerInfo.setOrder(String.valueOf(this.activity.layerOrder));
        stickerInfo.setStc_opacity("100");
        stickerInfo.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
        stickerInfo.setStc_hue("0");
        stickerInfo.setXrotateprog("45");
        stickerInfo.setYrotateprog("45");
        stickerInfo.setZrotateprog("180");
        androidx.activity.result.d_2.x(stickerInfo, "10", "white", "text_info");
        stickerInfo.setScreen_height(String.valueOf(this.activity.screenHeight));
        stickerInfo.setScreen_width(String.valueOf(this.activity.screenWidth2));
        ComponentView componentView = new ComponentView(this.activity);
        componentView.activity = this.activity;
        String str = this.activity.lastColorName;
        Intrinsics.checkNotNull(str);
        // lastColorName and frameResolution must hold integer text; otherwise parseInt throws
        // NumberFormatException, nothing here catches it, and the PNG already written is left
        // without a sticker.
        int parseInt = Integer.parseInt(str);
        String str2 = this.activity.frameResolution;
        Intrinsics.checkNotNull(str2);
        int parseInt2 = Integer.parseInt(str2);
        Integer num2 = this.activity.bitmapSizeX;
        Intrinsics.checkNotNull(num2);
        MiscUtils.invokeWithCode(this.activity.bottomMarginValue, componentView, stickerInfo, parseInt, parseInt2, num2.intValue());
        View view5 = this.activity.canvasView2;
        Intrinsics.checkNotNull(view5);
        // The view gets canvasView2's current size as floats, the same size used to cap the
        // sticker above.
        float width = view5.getWidth();
        View view6 = this.activity.canvasView2;
        Intrinsics.checkNotNull(view6);
        float height = view6.getHeight();
        componentView.viewWidth = width;
        componentView.viewHeight = height;
        android.support.v4.media.b_2.x(this.activity.canvasLayout, componentView, true);
        View view8 = this.activity.colorPanel2;
        Intrinsics.checkNotNull(view8);
        // Only when the colour panel is hidden is it shown and animated in, while
        // the secondary panel, frame layout and list are hidden.
        if (view8.getVisibility() == View.GONE) {
            View view9 = this.activity.colorPanel2;
            Intrinsics.checkNotNull(view9);
            view9.setVisibility(View.VISIBLE);
            View view10 = this.activity.secondaryPanel;
            Intrinsics.checkNotNull(view10);
            view10.setVisibility(View.GONE);
            View view11 = this.activity.colorPanel2;
            Intrinsics.checkNotNull(view11);
            view11.startAnimation(this.activity.slideAnimation);
            View view12 = this.activity.frameLayout;
            Intrinsics.checkNotNull(view12);
            view12.setVisibility(View.GONE);
            View view13 = this.activity.dataRecyclerView;
            Intrinsics.checkNotNull(view13);
            view13.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}

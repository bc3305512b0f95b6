/*
 * Turns the bitmap that StickerReadyListener stored in the static photoBitmap into a new sticker
 * on the editor canvas. It writes the bitmap as a PNG named from holder's placeholderText into the
 * app's private imageDir, then resets two seek bars. It fills a ComponentInfo with a fixed
 * position, a 140dp size capped to the canvas, the next order value and default sticker settings,
 * and adds a ComponentView for it to canvasLayout. If the bottom panel was hidden, it is revealed
 * in place of the text options, bottom bar and frame list.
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
import app.listeners.MiscUtils;
import app.model.ComponentInfo;
import app.editor.view.ComponentView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StickerCreateAction extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivity activity;
    /**
     * Only holder's placeholderText is read here, and it becomes the PNG file name.
     */
    public final CustomPhotoFrameEditorActivity.FontDownloadTask holder;

    public StickerCreateAction(CustomPhotoFrameEditorActivity editor, CustomPhotoFrameEditorActivity.FontDownloadTask task) {
        super(0);
        this.activity = editor;
        this.holder = task;
    }

    @Override
    public final Object invoke() {
        // getDir creates the directory if it is missing.
        File dir = new ContextWrapper(this.activity.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(dir, "getDir(...)");
        // The name comes from holder.placeholderText plus ".png", so a second sticker with the same name
        // overwrites the file.
        File file = new File(dir, MiscUtils.appendTwoStrings(new StringBuilder(), this.holder.getPlaceholderText(), ".png"));
        FileOutputStream stream = null;
        // A failed write is logged and no sticker is added.
        try {
            stream = new FileOutputStream(file);
            // photoBitmap is static, so it holds the bitmap that was set last; if it is null,
            // checkNotNull throws inside the try and is handled like a failed write.
            Bitmap bitmap = CustomPhotoFrameEditorActivity.photoBitmap;
            Intrinsics.checkNotNull(bitmap);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Exception exc) {
            exc.printStackTrace();
            return Unit.INSTANCE;
        } finally {
            // This runs on both paths, the early return included, so an opened stream is always
            // closed; a close failure is only logged, and the sticker is still added.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
        }
        ProgressBar progressBar1 = this.activity.alphaSeekBar2;
        Intrinsics.checkNotNull(progressBar1);
        // Each new sticker sets the two bars to fixed values, alpha to 100 and hue to 2, before
        // its view is built.
        progressBar1.setProgress(100);
        ProgressBar progressBar2 = this.activity.hueSeekBar;
        Intrinsics.checkNotNull(progressBar2);
        progressBar2.setProgress(2);
        ComponentInfo componentInfo = new ComponentInfo();
        // Each side is 140dp converted by dpToPx, then capped to the canvas: if that gives 420 and
        // the canvas is 300 px wide and 600 high, width becomes 300 and height stays 420.
        int dpW = BitmapUtils.dpToPx(this.activity, 140);
        int dpH = BitmapUtils.dpToPx(this.activity, 140);
        View canvasLayout = this.activity.getCanvasLayout2();
        Intrinsics.checkNotNull(canvasLayout);
        // Before the canvas is laid out its width and height are 0, so the cap would make the
        // sticker 0 by 0.
        if (dpW > canvasLayout.getWidth()) {
            View widthSource = this.activity.getCanvasLayout2();
            Intrinsics.checkNotNull(widthSource);
            dpW = widthSource.getWidth();
        }
        View heightCheck = this.activity.getCanvasLayout2();
        Intrinsics.checkNotNull(heightCheck);
        if (dpH > heightCheck.getHeight()) {
            View heightSource = this.activity.getCanvasLayout2();
            Intrinsics.checkNotNull(heightSource);
            dpH = heightSource.getHeight();
        }
        // The position is fixed at 250, 250 whatever the canvas size, and is stored as strings
        // like the other fields.
        componentInfo.setPos_x("250");
        componentInfo.setPos_y("250");
        componentInfo.setWidth(String.valueOf(dpW));
        componentInfo.setHeight(String.valueOf(dpH));
        componentInfo.setRotation("0.0");
        r0_2.v(componentInfo, this.activity.frameMode, "sticker_custom", "2", "0");
        componentInfo.setStkr_path(file.getAbsolutePath());
        componentInfo.set_bg(0);
        CustomPhotoFrameEditorActivity editor = this.activity;
        editor.orderCounter = r0_2.i(editor.orderCounter, 1);
        // orderCounter must be non-null after the update above, or checkNotNull throws; its value
        // becomes this sticker's order.
        Integer order = this.activity.orderCounter;
        Intrinsics.checkNotNull(order);
        componentInfo.setOrder(String.valueOf(order.intValue()));
        componentInfo.setOrder(String.valueOf(this.activity.orderCounter));
        componentInfo.setStc_opacity("100");
        // A new sticker starts untinted (ComponentView reads colour and hue as numbers).
        componentInfo.setStc_color("0");
        componentInfo.setStc_hue("0");
        componentInfo.setXrotateprog("45");
        componentInfo.setYrotateprog("45");
        componentInfo.setZrotateprog("180");
        d_2.x(componentInfo, "10", "white", "text_info");
        componentInfo.setScreen_height(String.valueOf(this.activity.screenHeight));
        componentInfo.setScreen_width(String.valueOf(this.activity.screenWidth));
        // The view gets the activity, its info and the canvas size before it is added to
        // canvasLayout.
        ComponentView componentView = new ComponentView(this.activity);
        componentView.activity = this.activity;
        componentView.setComponentInfo(componentInfo);
        View widthView = this.activity.getCanvasLayout2();
        Intrinsics.checkNotNull(widthView);
        float widthF = widthView.getWidth();
        View heightView = this.activity.getCanvasLayout2();
        Intrinsics.checkNotNull(heightView);
        float heightF = heightView.getHeight();
        // viewWidth and viewHeight take the full canvas size, while componentInfo holds the capped
        // sticker size.
        componentView.viewWidth = widthF;
        componentView.viewHeight = heightF;
        b_2.x(this.activity.canvasLayout, componentView, true);
        View bottomLayout3 = this.activity.bottomLayout3;
        Intrinsics.checkNotNull(bottomLayout3);
        // If the bottom panel is hidden, it is shown and the
        // text options, bottom bar and frame list are hidden.
        if (bottomLayout3.getVisibility() == View.GONE) {
            View shownLayout = this.activity.bottomLayout3;
            Intrinsics.checkNotNull(shownLayout);
            shownLayout.setVisibility(View.VISIBLE);
            View textOptionsLayout = this.activity.textOptionsLayout;
            Intrinsics.checkNotNull(textOptionsLayout);
            textOptionsLayout.setVisibility(View.GONE);
            View animatedLayout = this.activity.bottomLayout3;
            Intrinsics.checkNotNull(animatedLayout);
            animatedLayout.startAnimation(this.activity.slideOutAnimation);
            View bottomBar = this.activity.bottomBar;
            Intrinsics.checkNotNull(bottomBar);
            bottomBar.setVisibility(View.GONE);
            View frameRecyclerView = this.activity.frameRecyclerView;
            Intrinsics.checkNotNull(frameRecyclerView);
            frameRecyclerView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}

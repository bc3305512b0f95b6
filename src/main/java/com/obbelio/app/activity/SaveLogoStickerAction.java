/*
 * Saves the bitmap that LogoLoadListener cached as a PNG in the app's private imageDir and then
 * adds it to the logo editor as a new custom sticker. The file is written first; if that fails,
 * the custom dialog is hidden and nothing else happens. On success it builds a ComponentInfo
 * holding the file path, a size capped to canvasContainer, the next order value and fixed sticker
 * defaults. It then wraps the ComponentInfo in a ComponentView, hands that view with canvasLayout
 * to b_2.x, reveals the bottom panel if it is hidden and hides the dialog.
 */
package com.obbelio.app.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;

import android.support.v4.media.b_2;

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

public final class SaveLogoStickerAction extends Lambda implements Function0 {
    public final CustomLogoFrameEditorActivity activity;
    public final CustomLogoFrameEditorActivity.ImageLoadTask task;

    public SaveLogoStickerAction(CustomLogoFrameEditorActivity activity, CustomLogoFrameEditorActivity.ImageLoadTask imageLoadTask) {
        super(0);
        this.activity = activity;
        this.task = imageLoadTask;
    }

    @Override
    public final Object invoke() {
        CustomLogoFrameEditorActivity arg = activity;
        CustomLogoFrameEditorActivity.ImageLoadTask imageLoadTask = task;
        FileOutputStream fileOutputStream = null;
        // getDir creates the directory when it does not exist
        // yet.
        File dir = new ContextWrapper(arg.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(dir, "getDir(...)");
        // The name comes from MiscUtils.appendTwoStrings with the task's fileName and ".png". A
        // repeated fileName makes FileOutputStream truncate and overwrite the earlier file.
        File file = new File(dir, MiscUtils.appendTwoStrings(new StringBuilder(), imageLoadTask.fileName, ".png"));
        try {
            fileOutputStream = new FileOutputStream(file);
            // LogoLoadListener sets this static field just before scheduling this action. Errors
            // thrown inside the try are printed, and no sticker is added.
            Bitmap bitmap = CustomLogoFrameEditorActivity.cachedBitmap4;
            Intrinsics.checkNotNull(bitmap);
            // For PNG, Bitmap.compress ignores the quality of 100 because the format is lossless.
            // A false result becomes an IOException, so it takes the same failure path as a thrown
            // error.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                throw new IOException("compress failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            arg.setCustomDialogVisible(false);
            return Unit.INSTANCE;
        } finally {
            // The stream is closed on both the success and the failure path. A close error is only
            // printed and does not stop the sticker from being added.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        ProgressBar progressBar = arg.alphaBar;
        Intrinsics.checkNotNull(progressBar);
        // These bars are set only once the PNG is on disk: alphaBar to 100 and hueSeekBar to 2.
        progressBar.setProgress(100);
        ProgressBar progressBar2 = arg.hueSeekBar;
        Intrinsics.checkNotNull(progressBar2);
        progressBar2.setProgress(2);
        ComponentInfo componentInfo = new ComponentInfo();
        // Both sides start at the same dpToPx result for 140 and are capped separately by the
        // container. With a result of 420 and a container 360 wide and 800 high, the sticker
        // becomes 360 by 420. Before layout, the container reports 0 for both sides.
        int dpToPx = BitmapUtils.dpToPx(arg, 140);
        int dpToPx2 = BitmapUtils.dpToPx(arg, 140);
        View view = arg.canvasContainer;
        Intrinsics.checkNotNull(view);
        if (dpToPx > view.getWidth()) {
            View view2 = arg.canvasContainer;
            Intrinsics.checkNotNull(view2);
            dpToPx = view2.getWidth();
        }
        View view3 = arg.canvasContainer;
        Intrinsics.checkNotNull(view3);
        if (dpToPx2 > view3.getHeight()) {
            View view4 = arg.canvasContainer;
            Intrinsics.checkNotNull(view4);
            dpToPx2 = view4.getHeight();
        }
        // Position, size and rotation are stored as strings, so the capped ints go through
        // String.valueOf.
        componentInfo.setPos_x("250");
        componentInfo.setPos_y("250");
        componentInfo.setWidth(String.valueOf(dpToPx));
        componentInfo.setHeight(String.valueOf(dpToPx2));
        componentInfo.setRotation("0.0");
        r0_2.v(componentInfo, arg.colorMode, "sticker_custom", "2", "0");
        // The sticker keeps the absolute path of the PNG just written, not the bitmap itself.
        componentInfo.setStkr_path(file.getAbsolutePath());
        componentInfo.set_bg(0);
        // nextOrder is replaced by the result of r0_2.i with 1 before it is read, and it must be
        // non-null afterwards, or the check below throws.
        arg.nextOrder = r0_2.i(arg.nextOrder, 1);
        Integer num = arg.nextOrder;
        Intrinsics.checkNotNull(num);
        componentInfo.setOrder(String.valueOf(num.intValue()));
        componentInfo.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
        componentInfo.setStc_hue("0");
        componentInfo.setStc_opacity("100");
        componentInfo.setXrotateprog("45");
        componentInfo.setYrotateprog("45");
        componentInfo.setZrotateprog("180");
        d_2.x(componentInfo, "10", "white", "text_info");
        componentInfo.setScreen_height(String.valueOf(arg.screenHeight));
        componentInfo.setScreen_width(String.valueOf(arg.screenWidth));
        ComponentView componentView = new ComponentView(arg);
        componentView.activity = arg;
        String str = arg.canvasHeightText;
        Intrinsics.checkNotNull(str);
        // canvasHeightText and canvasWidthText must hold plain integers. These parses sit outside
        // the try, so a bad value throws out of invoke after the file is already saved. Height is
        // parsed first and passed before width.
        int parseInt = Integer.parseInt(str);
        String str2 = arg.canvasWidthText;
        Intrinsics.checkNotNull(str2);
        int parseInt2 = Integer.parseInt(str2);
        Integer num2 = arg.frameIndex;
        Intrinsics.checkNotNull(num2);
        MiscUtils.invokeWithCode(arg.bgColorValue, componentView, componentInfo, parseInt, parseInt2, num2.intValue());
        View view5 = arg.canvasContainer;
        Intrinsics.checkNotNull(view5);
        float width = view5.getWidth();
        View view6 = arg.canvasContainer;
        Intrinsics.checkNotNull(view6);
        float height = view6.getHeight();
        // The view gets the container's current width and height as floats only after
        // invokeWithCode has run.
        componentView.canvasWidth = width;
        componentView.canvasHeight = height;
        b_2.x(arg.canvasLayout, componentView, true);
        View view7 = arg.bottomPanelLayout;
        Intrinsics.checkNotNull(view7);
        // Only a hidden bottom panel is
        // shown and animated in, and the sticker, frame and background panels are hidden with it.
        if (view7.getVisibility() == View.GONE) {
            View view8 = arg.bottomPanelLayout;
            Intrinsics.checkNotNull(view8);
            view8.setVisibility(View.VISIBLE);
            View view9 = arg.stickerPanel;
            Intrinsics.checkNotNull(view9);
            view9.setVisibility(View.GONE);
            View view10 = arg.bottomPanelLayout;
            Intrinsics.checkNotNull(view10);
            view10.startAnimation(arg.slideAnimation2);
            View view11 = arg.framePanelLayout;
            Intrinsics.checkNotNull(view11);
            view11.setVisibility(View.GONE);
            View view12 = arg.bgRecycler;
            Intrinsics.checkNotNull(view12);
            view12.setVisibility(View.GONE);
        }
        // Reaching here also ends with the custom dialog hidden, as the failure path does.
        arg.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}

/*
 * Turns a loaded bitmap into a new sticker layer of the video editor. The file write must succeed
 * before any view work starts; a failed write hides the dialog and returns without touching the
 * canvas. The sticker is 140dp clamped to canvasFrame, its placement and style go onto a
 * ComponentInfo as strings, and a ComponentView built from that info is added to canvasLayout with
 * the frame's size as its parent bounds. The activity's layerOrder is updated and used as the new
 * sticker's order.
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
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs after VideoBitmapLoadListener has stored the bitmap. It saves
 * Custom_VidAct2_Editor.stickerBitmap as a PNG named after params.label and adds a ComponentView for
 * it to canvasLayout.
 */
public final class VideoStickerSaveTask extends Lambda implements Function0 {
    public final Custom_VidAct2_Editor activity;
    public final Custom_VidAct2_Editor.ImageLoadTask params;

    public VideoStickerSaveTask(Custom_VidAct2_Editor custom_VidAct2_Editor, Custom_VidAct2_Editor.ImageLoadTask imageLoadTask) {
        super(0);
        this.activity = custom_VidAct2_Editor;
        this.params = imageLoadTask;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ContextWrapper contextWrapper = new ContextWrapper(this.activity.getApplicationContext());
        // The file name is built by MiscUtils.appendTwoStrings from params.label and ".png".
        File dir = contextWrapper.getDir("imageDir", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(dir, "getDir(...)");
        File file = new File(dir, MiscUtils.appendTwoStrings(new StringBuilder(), this.params.label, ".png"));
        // Write the loaded bitmap as a PNG into the app's private image directory
        FileOutputStream fileOutputStream = null;
        try {
            // FileOutputStream replaces any existing file of that name in the directory.
            fileOutputStream = new FileOutputStream(file);
            Bitmap bitmap = Custom_VidAct2_Editor.stickerBitmap;
            // A null stickerBitmap makes checkNotNull throw inside the try, so it takes the same
            // failure path as a write error.
            Intrinsics.checkNotNull(bitmap);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.setCustomDialogVisible(false);
            return Unit.INSTANCE;
        } finally {
            // The stream is closed on both paths. A close failure is only printed and does not
            // stop the sticker from being added.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // alphaBar2 and hueSeekBar are reset to 100 and 2 before the new sticker is built; both
        // must be non-null.
        ProgressBar progressBar = this.activity.alphaBar2;
        Intrinsics.checkNotNull(progressBar);
        progressBar.setProgress(100);
        ProgressBar hueBar = this.activity.hueSeekBar;
        Intrinsics.checkNotNull(hueBar);
        hueBar.setProgress(2);
        ComponentInfo stickerInfo = new ComponentInfo();
        // Both sides start from BitmapUtils.dpToPx(activity, 140) and are then clamped to
        // canvasFrame. For example, a 420-pixel value on a 360-pixel-wide frame becomes 360 wide.
        int stickerWidth = BitmapUtils.dpToPx(this.activity, 140);
        int stickerHeight = BitmapUtils.dpToPx(this.activity, 140);
        View frame = this.activity.canvasFrame;
        Intrinsics.checkNotNull(frame);
        if (stickerWidth > frame.getWidth()) {
            View frameView = this.activity.canvasFrame;
            Intrinsics.checkNotNull(frameView);
            stickerWidth = frameView.getWidth();
        }
        View frameForHeight = this.activity.canvasFrame;
        Intrinsics.checkNotNull(frameForHeight);
        // Height is clamped against the frame's height separately, so a non-square frame can
        // produce a non-square sticker.
        if (stickerHeight > frameForHeight.getHeight()) {
            View frameView = this.activity.canvasFrame;
            Intrinsics.checkNotNull(frameView);
            stickerHeight = frameView.getHeight();
        }
        // Position is a fixed 250.0 on both axes and rotation is 0.0, all as strings; the position
        // is not clamped to the frame.
        stickerInfo.setPos_x("250.0");
        stickerInfo.setPos_y("250.0");
        stickerInfo.setWidth(String.valueOf(stickerWidth));
        stickerInfo.setHeight(String.valueOf(stickerHeight));
        stickerInfo.setRotation("0.0");
        r0_2.v(stickerInfo, this.activity.stickerGroup, "sticker", "2", "0");
        // stkr_path is the absolute path of the PNG written above.
        stickerInfo.setStkr_path(file.getAbsolutePath());
        Custom_VidAct2_Editor editor = this.activity;
        // layerOrder is replaced by the result of r0_2.i on it and 1 and kept on the activity, so
        // the next sticker starts from this value.
        editor.layerOrder = r0_2.i(editor.layerOrder, 1);
        stickerInfo.setOrder(String.valueOf(this.activity.layerOrder));
        stickerInfo.setStc_opacity("100");
        stickerInfo.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
        stickerInfo.setStc_hue("0");
        stickerInfo.setXrotateprog("45");
        stickerInfo.setYrotateprog("45");
        stickerInfo.setZrotateprog("180");
        d_2.x(stickerInfo, "10", "white", "text_info");
        stickerInfo.setScreen_height(String.valueOf(this.activity.screenHeight));
        stickerInfo.setScreen_width(String.valueOf(this.activity.screenWidth));
        ComponentView stickerView = new ComponentView(this.activity);
        // The activity is set as listener before the info is applied.
        stickerView.listener = this.activity;
        stickerView.setComponentInfoNew(stickerInfo); // in the canvas's own pixels, as the task gives it (setComponentInfo scales into 2048 terms)
        View frameForWidth = this.activity.canvasFrame;
        Intrinsics.checkNotNull(frameForWidth);
        // parentWidth and parentHeight take the frame's current size as floats, the same bounds
        // used for the clamp above.
        float width = frameForWidth.getWidth();
        View frameView = this.activity.canvasFrame;
        Intrinsics.checkNotNull(frameView);
        float height = frameView.getHeight();
        stickerView.parentWidth = width;
        stickerView.parentHeight = height;
        b_2.x(this.activity.canvasLayout, stickerView, true);
        View banner = this.activity.bannerLayout;
        Intrinsics.checkNotNull(banner);
        // The banner is revealed with fadeOutAnimation only
        // when it was hidden, and the sticker panel, toolbar and frame list are hidden along with
        // it.
        if (banner.getVisibility() == View.GONE) {
            View shownBanner = this.activity.bannerLayout;
            Intrinsics.checkNotNull(shownBanner);
            shownBanner.setVisibility(View.VISIBLE);
            View stickerPanel = this.activity.stickerPanel;
            Intrinsics.checkNotNull(stickerPanel);
            stickerPanel.setVisibility(View.GONE);
            View animatedBanner = this.activity.bannerLayout;
            Intrinsics.checkNotNull(animatedBanner);
            animatedBanner.startAnimation(this.activity.fadeOutAnimation);
            View toolbar = this.activity.toolbarLayout;
            Intrinsics.checkNotNull(toolbar);
            toolbar.setVisibility(View.GONE);
            View frameRecycler = this.activity.frameRecyclerView;
            Intrinsics.checkNotNull(frameRecycler);
            frameRecycler.setVisibility(View.GONE);
        }
        // Reached only after a successful write; the failure path hides the dialog in its catch
        // block instead.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}

/*
 * Works as a zero-argument Kotlin function over CustomSaveEditorActivity state. The static
 * cachedBitmap3 is the image source, and overlayLayout gives both the size cap and the parent size
 * recorded on the view. orderCounter, heightText, heightParam and layerIndex feed the new
 * component. Any failure while writing the file ends invoke early, so no seek bar, counter or view
 * is touched. After the view is placed, the bottom panel may be shown, and the new view is passed
 * to onTouchDown with its border on.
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
 * Runs after SaveBitmapLoadListener has stored the bitmap. It saves
 * CustomSaveEditorActivity.cachedBitmap3 as a PNG named after params.tag, then adds a ComponentView
 * that points at that file to canvasLayout2.
 */
public final class StickerSaveTask extends Lambda implements Function0 {
    public final CustomSaveEditorActivity activity;
    public final CustomSaveEditorActivity.GlideProgressTask params;

    public StickerSaveTask(CustomSaveEditorActivity customSaveEditorActivity, CustomSaveEditorActivity.GlideProgressTask glideProgressTask) {
        super(0);
        this.activity = customSaveEditorActivity;
        this.params = glideProgressTask;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ContextWrapper contextWrapper = new ContextWrapper(this.activity.getApplicationContext());
        // getDir creates the directory if it does not exist yet.
        File dir = contextWrapper.getDir("imageDir", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(dir, "getDir(...)");
        // With a tag of "card7" the file is imageDir/card7.png; FileOutputStream truncates an
        // existing file, so a repeated tag replaces the earlier PNG.
        File file = new File(dir, MiscUtils.appendTwoStrings(new StringBuilder(), this.params.tag, ".png"));
        // Write the loaded bitmap as a PNG into the app's private image directory
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            Bitmap bitmap = CustomSaveEditorActivity.cachedBitmap3;
            // A null cachedBitmap3 makes checkNotNull throw inside the try, and the catch turns
            // that into an early return with nothing added.
            Intrinsics.checkNotNull(bitmap);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        } finally {
            // Runs on success and on the early return alike; a failed close is printed and
            // otherwise ignored.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The seek bars are reset only after the file exists: alpha to 100 and hue to 2.
        ProgressBar progressBar = this.activity.alphaSeekBar;
        Intrinsics.checkNotNull(progressBar);
        progressBar.setProgress(100);
        ProgressBar hueBar = this.activity.hueSeekBar;
        Intrinsics.checkNotNull(hueBar);
        hueBar.setProgress(2);
        ComponentInfo stickerInfo = new ComponentInfo();
        // Each side starts at 140 dp and is clamped on its own to overlayLayout: a dpToPx result
        // of 420 against a 300 by 800 overlay gives 300 wide and 420 high.
        int stickerWidth = BitmapUtils.dpToPx(this.activity, 140);
        int stickerHeight = BitmapUtils.dpToPx(this.activity, 140);
        View overlay = this.activity.overlayLayout;
        Intrinsics.checkNotNull(overlay);
        if (stickerWidth > overlay.getWidth()) {
            View overlayView = this.activity.overlayLayout;
            Intrinsics.checkNotNull(overlayView);
            stickerWidth = overlayView.getWidth();
        }
        View overlayForHeight = this.activity.overlayLayout;
        Intrinsics.checkNotNull(overlayForHeight);
        if (stickerHeight > overlayForHeight.getHeight()) {
            View overlayView = this.activity.overlayLayout;
            Intrinsics.checkNotNull(overlayView);
            stickerHeight = overlayView.getHeight();
        }
        // ComponentInfo stores geometry and style values as strings, so numbers are converted with
        // String.valueOf.
        stickerInfo.setPos_x("250");
        stickerInfo.setPos_y("250");
        stickerInfo.setWidth(String.valueOf(stickerWidth));
        stickerInfo.setHeight(String.valueOf(stickerHeight));
        stickerInfo.setRotation("0.0");
        r0_2.v(stickerInfo, this.activity.frameColor, "sticker_custom", "2", "0");
        stickerInfo.setStkr_path(file.getAbsolutePath());
        stickerInfo.setStc_opacity("100");
        stickerInfo.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
        stickerInfo.setStc_hue("0");
        stickerInfo.setXrotateprog("45");
        stickerInfo.setYrotateprog("45");
        stickerInfo.setZrotateprog("180");
        stickerInfo.setScale_prog("10");
        stickerInfo.setColortype("white");
        stickerInfo.setCustom_type("text_info");
        stickerInfo.setScreen_height(String.valueOf(this.activity.screenHeight2));
        stickerInfo.setScreen_width(String.valueOf(this.activity.screenWidth));
        stickerInfo.set_bg(0);
        CustomSaveEditorActivity editor = this.activity;
        // The returned value is stored back on the activity, then read again as an Integer,
        // checked for null and unboxed before it reaches setOrder.
        editor.orderCounter = r0_2.i(editor.orderCounter, 1);
        Integer order = this.activity.orderCounter;
        Intrinsics.checkNotNull(order);
        stickerInfo.setOrder(String.valueOf(order.intValue()));
        ComponentView stickerView = new ComponentView(this.activity);
        CustomSaveEditorActivity owner = this.activity;
        // The activity is set as the view's listener before the view is configured or added.
        stickerView.listener = owner;
        String heightText = owner.heightText;
        Intrinsics.checkNotNull(heightText);
        // heightText and heightParam must hold integer text such as "1080"; null fails
        // checkNotNull and anything else throws NumberFormatException, after the file has already
        // been written.
        int parsedHeightText = Integer.parseInt(heightText);
        String heightParam = this.activity.heightParam;
        Intrinsics.checkNotNull(heightParam);
        int parsedHeightParam = Integer.parseInt(heightParam);
        // layerIndex is unboxed after its null check and passed to MiscUtils.invokeWithCode along
        // with both parsed heights, alpha, the view and its info.
        Integer layerIndex = this.activity.layerIndex;
        Intrinsics.checkNotNull(layerIndex);
        int layer = layerIndex;
        MiscUtils.invokeWithCode(this.activity.alpha, stickerView, stickerInfo, parsedHeightText, parsedHeightParam, layer);
        View overlayForWidth = this.activity.overlayLayout;
        Intrinsics.checkNotNull(overlayForWidth);
        // The parent size recorded on the view comes from overlayLayout, even though the view is
        // handed over with canvasLayout2.
        float width = overlayForWidth.getWidth();
        View overlayView = this.activity.overlayLayout;
        Intrinsics.checkNotNull(overlayView);
        float height = overlayView.getHeight();
        stickerView.parentWidth = width;
        stickerView.parentHeight = height;
        b_2.x(this.activity.canvasLayout2, stickerView, true);
        View bottomPanel = this.activity.bottomPanel3;
        Intrinsics.checkNotNull(bottomPanel);
        // The bottom panel is shown and animated only when
        // it was hidden, and the secondary panel, bottom bar and business list are hidden along
        // with it.
        if (bottomPanel.getVisibility() == View.GONE) {
            View shownPanel = this.activity.bottomPanel3;
            Intrinsics.checkNotNull(shownPanel);
            shownPanel.setVisibility(View.VISIBLE);
            View secondaryPanel = this.activity.secondaryPanel;
            Intrinsics.checkNotNull(secondaryPanel);
            secondaryPanel.setVisibility(View.GONE);
            View animatedPanel = this.activity.bottomPanel3;
            Intrinsics.checkNotNull(animatedPanel);
            animatedPanel.startAnimation(this.activity.slideAnimation);
            View framesPanel = this.activity.frameLayout;
            Intrinsics.checkNotNull(framesPanel);
            framesPanel.setVisibility(View.GONE);
            View businessRecycler = this.activity.businessRecycler;
            Intrinsics.checkNotNull(businessRecycler);
            businessRecycler.setVisibility(View.GONE);
        }
        // The sticker just placed is the selected element, as a tapped one is.
        this.activity.onTouchDown(stickerView);
        stickerView.setBorderVisibility(true);
        return Unit.INSTANCE;
    }
}

/*
 * Saves CustomPhotoFrameEditorActivityNew.frameBitmap as a PNG in the app's imageDir, named from
 * the config label, then adds a custom sticker showing that file to the editor canvas.
 * StickerBitmapLoadListener stores the bitmap and schedules this action, so the static field is
 * set before it runs. The sticker's ComponentInfo passes through MiscUtils.invokeWithCode with
 * values parsed from the activity. It is then sized against canvasView2 and added to canvasLayout.
 * A failed write only hides the dialog and adds nothing.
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

public final class SaveStickerAction extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivityNew activity;
    /**
     * config supplies only the label in the PNG file name.
     */
    public final CustomPhotoFrameEditorActivityNew.ImageLoadTask config;

    public SaveStickerAction(CustomPhotoFrameEditorActivityNew activity, CustomPhotoFrameEditorActivityNew.ImageLoadTask config) {
        super(0);
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // The directory is in app-private storage.
        File dir = new ContextWrapper(this.activity.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(dir, "getDir(...)");
        File file = new File(dir, MiscUtils.appendTwoStrings(new StringBuilder(), this.config.label, ".png"));
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            Bitmap bitmap = CustomPhotoFrameEditorActivityNew.frameBitmap;
            Intrinsics.checkNotNull(bitmap);
            // compress reports failure by returning false, so that case becomes an IOException and
            // joins the same catch as a failed open or a null bitmap.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                throw new IOException("PNG encoding failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.setCustomDialogVisible(false);
            return Unit.INSTANCE;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        ProgressBar progressBar = this.activity.alphaBar;
        Intrinsics.checkNotNull(progressBar);
        // The alpha bar goes to 100, matching stc_opacity below, and the hue bar to 2, before the
        // sticker is built.
        progressBar.setProgress(100);
        ProgressBar progressBar2 = this.activity.hueBar;
        Intrinsics.checkNotNull(progressBar2);
        progressBar2.setProgress(2);
        ComponentInfo componentInfo = new ComponentInfo();
        // Each side starts at BitmapUtils.dpToPx for 140 and is clamped to canvasView2. With a
        // result of 280 on a canvas 720 wide and 200 tall, the sticker is 280 by 200. A canvas not
        // yet laid out reports 0 and clamps both sides to 0.
        int dpToPx = BitmapUtils.dpToPx(this.activity, 140);
        int dpToPx2 = BitmapUtils.dpToPx(this.activity, 140);
        View view = this.activity.canvasView2;
        Intrinsics.checkNotNull(view);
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
        componentInfo.setPos_x("250");
        componentInfo.setPos_y("250");
        componentInfo.setWidth(String.valueOf(dpToPx));
        componentInfo.setHeight(String.valueOf(dpToPx2));
        componentInfo.setRotation("0.0");
        r0_2.v(componentInfo, this.activity.colorMode, "sticker_custom", "2", "0");
        componentInfo.setStkr_path(file.getAbsolutePath());
        componentInfo.set_bg(0);
        // layerOrder is replaced by r0_2.i applied to it and 1, and it must be non-null afterwards
        // because its value is the sticker's order.
        this.activity.layerOrder = r0_2.i(this.activity.layerOrder, 1);
        Integer num = this.activity.layerOrder;
        Intrinsics.checkNotNull(num);
        componentInfo.setOrder(String.valueOf(num.intValue()));
        componentInfo.setStc_opacity("100");
        componentInfo.setStc_color("0"); // no tint and no hue shift, as the sticker view reads them as numbers
        componentInfo.setStc_hue("0");
        componentInfo.setXrotateprog("45");
        componentInfo.setYrotateprog("45");
        componentInfo.setZrotateprog("180");
        d_2.x(componentInfo, "10", "white", "text_info");
        componentInfo.setScreen_height(String.valueOf(this.activity.screenHeight));
        componentInfo.setScreen_width(String.valueOf(this.activity.screenWidth2));
        ComponentView stickerView = new ComponentView(this.activity);
        CustomPhotoFrameEditorActivityNew host = this.activity;
        stickerView.activity = host;
        String str = host.lastColorName;
        Intrinsics.checkNotNull(str);
        // lastColorName and frameResolution must hold decimal integers such as "3" or "1080". A
        // null fails the checks and other text makes parseInt throw. Neither is caught here, so
        // the exception leaves invoke after the PNG is already written.
        int parseInt = Integer.parseInt(str);
        String str2 = this.activity.frameResolution;
        Intrinsics.checkNotNull(str2);
        int parseInt2 = Integer.parseInt(str2);
        Integer sizeX = this.activity.bitmapSizeX;
        Intrinsics.checkNotNull(sizeX);
        int sizeXValue = sizeX;
        // bitmapSizeX is unboxed after its null check. The three ints go to
        // MiscUtils.invokeWithCode with bottomMarginValue, the new view and its info, before the
        // view's bounds are set.
        MiscUtils.invokeWithCode(host.bottomMarginValue, stickerView, componentInfo, parseInt, parseInt2, sizeXValue);
        View view5 = this.activity.canvasView2;
        Intrinsics.checkNotNull(view5);
        float width = view5.getWidth();
        View view6 = this.activity.canvasView2;
        Intrinsics.checkNotNull(view6);
        float height = view6.getHeight();
        // Bounds come from canvasView2, while the view is added to canvasLayout, so both must
        // exist.
        stickerView.viewWidth = width;
        stickerView.viewHeight = height;
        b_2.x(this.activity.canvasLayout, stickerView, true);
        View view7 = this.activity.colorPanel2;
        Intrinsics.checkNotNull(view7);
        // The color panel is shown and slid in only while it
        // is hidden, so adding more stickers does not replay the animation. The secondary panel,
        // frame layout and list are hidden at the same time.
        if (view7.getVisibility() == View.GONE) {
            View view8 = this.activity.colorPanel2;
            Intrinsics.checkNotNull(view8);
            view8.setVisibility(View.VISIBLE);
            View view9 = this.activity.secondaryPanel;
            Intrinsics.checkNotNull(view9);
            view9.setVisibility(View.GONE);
            View view10 = this.activity.colorPanel2;
            Intrinsics.checkNotNull(view10);
            view10.startAnimation(this.activity.slideAnimation);
            View view11 = this.activity.frameLayout;
            Intrinsics.checkNotNull(view11);
            view11.setVisibility(View.GONE);
            View view12 = this.activity.dataRecyclerView;
            Intrinsics.checkNotNull(view12);
            view12.setVisibility(View.GONE);
        }
        // The dialog stays shown through all of this and is hidden only once the sticker is on the
        // canvas.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}

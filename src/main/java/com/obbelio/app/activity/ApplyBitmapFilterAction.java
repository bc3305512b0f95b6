/*
 * A zero-argument Kotlin callback that fits a stored bitmap to sizes taken from the save editor
 * and shows the result in the editor's backgroundImage. It passes the activity's angle as the
 * width and screenHeight as the height to fitBitmap.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyBitmapFilterAction extends Lambda implements Function0 {
    public final CustomSaveEditorActivity activity;
    public final Bitmap bitmap;

    public ApplyBitmapFilterAction(CustomSaveEditorActivity editor, Bitmap bitmap) {
        super(0);
        this.activity = editor;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        CustomSaveEditorActivity editor = this.activity;
        Bitmap bitmap2 = this.bitmap;
        // The bitmap, both sizes and the image view must be non-null when invoked, or the matching
        // checkNotNull throws. The sizes are read at invoke time, not at construction.
        Intrinsics.checkNotNull(bitmap2);
        Integer width = this.activity.angle;
        Intrinsics.checkNotNull(width);
        Integer height = this.activity.screenHeight;
        Intrinsics.checkNotNull(height);
        Bitmap fittedBitmap = editor.fitBitmap(bitmap2, width.intValue(), height.intValue());
        ImageView imageView = this.activity.backgroundImage;
        Intrinsics.checkNotNull(imageView);
        imageView.setImageBitmap(fittedBitmap);
        return Unit.INSTANCE;
    }
}

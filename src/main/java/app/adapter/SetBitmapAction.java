/*
 * Deferred step run by BitmapLoadListener: it puts a loaded bitmap into the view holder's photo
 * ImageView and returns Unit.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetBitmapAction extends Lambda implements Function0 {
    public final ThemeItemAdapter.ThemeViewHolder holder;
    public final Bitmap bitmap;

    public SetBitmapAction(ThemeItemAdapter.ThemeViewHolder holder, Bitmap bitmap) {
        // super(0) declares a function that takes no arguments, matching Function0.
        super(0);
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        ImageView imageView = this.holder.getPhoto();
        Bitmap bitmap = this.bitmap;
        // A null bitmap throws here, leaving the photo unchanged.
        Intrinsics.checkNotNull(bitmap);
        imageView.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}

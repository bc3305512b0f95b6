/*
 * Opens CustomFrameActivityNew for a custom category when the rounded image is clicked. The
 * context is taken from the stored image view, and CustomCategoryExtrasInitializer adds
 * custom_category_id before the activity starts.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.CustomFrameActivityNew;
import com.makeramen.roundedimageview.RoundedImageView;

import app.model.CustomCategoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CustomFrameClickListener implements View.OnClickListener {
    public final View view;
    public final CustomCategoryItem category;

    /**
     * The view is stored as a plain View but must be the RoundedImageView given here, because
     * onClick casts it back.
     */
    public CustomFrameClickListener(RoundedImageView view, CustomCategoryItem customCategoryItem) {
        this.view = view;
        this.category = customCategoryItem;
    }

    @Override
    public final void onClick(View it) {
        Context context = ((RoundedImageView) this.view).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        final CustomCategoryItem category = this.category;

        Function1<Intent, Unit> extrasInitializer = new CustomCategoryExtrasInitializer(category);

        Intent intent = new Intent(context, CustomFrameActivityNew.class);
        extrasInitializer.invoke(intent);

        context.startActivity(intent, null);
    }
}

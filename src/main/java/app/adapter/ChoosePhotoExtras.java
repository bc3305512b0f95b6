/*
 * Intent lambda used by FestivalPhotoClickListener to pass a festival's id and name to
 * ChoosePhotoActivity as category_id and category_name.
 */
package app.adapter;

import android.content.Intent;

import app.model.FestivalItem;

public final class ChoosePhotoExtras extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FestivalItem festival;

    public ChoosePhotoExtras(FestivalItem festival) {
        super(1);
        this.festival = festival;
    }

    @Override
    public final Object invoke(Object this_launchActivity) {
        Intent intent = (Intent) this_launchActivity;
        // Throws at once if the intent is null, before any extra is written.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        intent.putExtra("category_id", this.festival.getFest_id());
        intent.putExtra("category_name", this.festival.getFest_name());
        return kotlin.Unit.INSTANCE;
    }
}

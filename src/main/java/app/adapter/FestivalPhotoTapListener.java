/*
 * Opens ChoosePhotoActivity for a festival tile using ChoosePhotoExtrasFallback, which sends the
 * festival id and name but no date.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;

import app.model.FestivalItem;
import com.obbelio.app.activity.ChoosePhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FestivalPhotoTapListener implements android.view.View.OnClickListener {
    public final android.view.View view;
    public final FestivalItem festival;

    public FestivalPhotoTapListener(android.view.View view, FestivalItem festival) {
        super();
        this.view = view;
        this.festival = festival;
    }

    @Override
    public final void onClick(android.view.View view) {
        Context context = this.view.getContext();
        Function1<Intent, Unit> extras = new ChoosePhotoExtrasFallback(this.festival);
        Intent intent = new Intent(context, ChoosePhotoActivity.class);
        // The intent is filled in place before launch; the null second argument to startActivity
        // means no extra launch options.
        extras.invoke(intent);
        context.startActivity(intent, null);
    }
}

/*
 * Intent extras step that copies the fields of a scheduled post into sp_ extras for a reschedule
 * launch, then returns Unit.
 */
package app.adapter;

import android.content.Intent;

import app.model.AllScheduleItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReschedulePostExtrasInitializer extends Lambda implements Function1 {
    public final AllScheduleItem scheduledPost;

    public ReschedulePostExtrasInitializer(AllScheduleItem allScheduleItem) {
        super(1);
        this.scheduledPost = allScheduleItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent intent = (Intent) obj;

        // A null intent fails here, before any extra is written.
        Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        // The id and the media type go through String.valueOf, so they arrive as text; the other
        // fields keep the types their getters return.
        intent.putExtra("sp_reschedule_id", String.valueOf(this.scheduledPost.getSpId()));
        intent.putExtra("sp_date_time", this.scheduledPost.getSpDateTime());
        intent.putExtra("sp_date", this.scheduledPost.getSpDate());
        intent.putExtra("sp_time", this.scheduledPost.getSpTime());
        intent.putExtra("sp_caption", this.scheduledPost.getSpCaption());
        intent.putExtra("sp_hashtag", this.scheduledPost.getSpHashtag());
        intent.putExtra("sp_mediapath", this.scheduledPost.getSpMediaPath());
        intent.putExtra("sp_mediatype", String.valueOf(this.scheduledPost.getSpMediaType()));
        return Unit.INSTANCE;
    }
}

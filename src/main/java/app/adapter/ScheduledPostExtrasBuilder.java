/*
 * Intent lambda that copies an image schedule entry into eight sp_ extras for the launched
 * activity. The extras are the reschedule id, combined date-time, date, time, caption, hashtags,
 * media path and media type.
 */
package app.adapter;

import android.content.Intent;

import app.model.ImageScheduleItem;

public final class ScheduledPostExtrasBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ImageScheduleItem scheduledPost;

    public ScheduledPostExtrasBuilder(ImageScheduleItem scheduledPost) {
        super(1);
        this.scheduledPost = scheduledPost;
    }

    @Override
    public final Object invoke(Object this_launchActivity) {
        Intent intent = (Intent) this_launchActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "$this$launchActivity");
        // Only the id and the media type are converted with String.valueOf (for example, id 42
        // becomes "42"). The other fields go in as their getters return them.
        intent.putExtra("sp_reschedule_id", String.valueOf(this.scheduledPost.getSpId()));
        intent.putExtra("sp_date_time", this.scheduledPost.getSpDateTime());
        intent.putExtra("sp_date", this.scheduledPost.getSpDate());
        intent.putExtra("sp_time", this.scheduledPost.getSpTime());
        intent.putExtra("sp_caption", this.scheduledPost.getSpCaption());
        intent.putExtra("sp_hashtag", this.scheduledPost.getSpHashtag());
        intent.putExtra("sp_mediapath", this.scheduledPost.getSpMediaPath());
        intent.putExtra("sp_mediatype", String.valueOf(this.scheduledPost.getSpMediaType()));
        return kotlin.Unit.INSTANCE;
    }
}

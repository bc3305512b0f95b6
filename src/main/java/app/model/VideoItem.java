/*
 * Serializable video post record that Gson maps from JSON through the @SerializedName keys, with
 * @Expose marking each mapped field. Kotlin Intrinsics checks reject a null video_url, date or
 * date_added in the constructor and a null in the setters for color, date, date_added and
 * video_url. thumbnail has no such check anywhere. Gson writes fields directly, so a JSON null can
 * still reach the checked fields. The no-argument constructor starts those four strings as empty.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItem implements Serializable {

    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("date_added")
    private String date_added;
    private boolean isIs_selected;
    @Expose
    @SerializedName("is_deleted")
    private int is_deleted;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("video_post_id")
    private int video_post_id;
    @Expose
    @SerializedName("video_url")
    private String video_url;

    /**
     * video_url, date and date_added pass through Intrinsics.checkNotNullParameter, while thumbnail
     * does not and may be null.
     */
    public VideoItem(int video_post_id, String thumbnail, String video_url, String date, int is_deleted, String date_added) {
        Intrinsics.checkNotNullParameter(video_url, "video_url");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(date_added, "date_added");
        // color is not a constructor argument: it starts as an empty string and changes only
        // through setColor.
        this.color = "";
        this.video_post_id = video_post_id;
        this.thumbnail = thumbnail;
        this.video_url = video_url;
        this.date = date;
        this.is_deleted = is_deleted;
        this.date_added = date_added;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDate_added() {
        return this.date_added;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final int getVideo_post_id() {
        return this.video_post_id;
    }

    public final String getVideo_url() {
        return this.video_url;
    }

    public final boolean isIs_selected() {
        return this.isIs_selected;
    }

    public final int is_deleted() {
        return this.is_deleted;
    }

    public final void setColor(String color) {
        // "<set-?>" is the parameter name given in the error; a null throws NullPointerException
        // before the field changes.
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setDate_added(String date_added) {
        Intrinsics.checkNotNullParameter(date_added, "<set-?>");
        this.date_added = date_added;
    }

    public final void setIs_selected(boolean isIs_selected) {
        this.isIs_selected = isIs_selected;
    }

    /**
     * Unlike the other string setters, this one does not pass its value through Intrinsics.checkNotNullParameter.
     */
    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setVideo_post_id(int video_post_id) {
        this.video_post_id = video_post_id;
    }

    public final void setVideo_url(String video_url) {
        Intrinsics.checkNotNullParameter(video_url, "<set-?>");
        this.video_url = video_url;
    }

    public final void set_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public VideoItem() {
        // Empty strings rather than null, so a fresh instance returns non-null values for these
        // four fields, while thumbnail stays null and the ints stay 0.
        this.video_url = "";
        this.date = "";
        this.date_added = "";
        this.color = "";
    }

}

/*
 * Represents one scheduled media post, with each property mapped from a snake_case JSON key
 * through Gson's SerializedName annotations.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable var. All but spSocialType are nullable and default to null, so
 * Kotlin callers must always pass spSocialType. spDate, spTime and spDateTime stay raw strings and
 * are not parsed here.
 */
data class ImageScheduleItem(
    @SerializedName("sp_id")
    var spId: Int? = null,
    @SerializedName("sp_user_id")
    var spUserId: Int? = null,
    @SerializedName("sp_media_type")
    var spMediaType: Int? = null,
    @SerializedName("sp_media_path")
    var spMediaPath: String? = null,
    @SerializedName("sp_date")
    var spDate: String? = null,
    @SerializedName("sp_time")
    var spTime: String? = null,
    @SerializedName("sp_date_time")
    var spDateTime: String? = null,
    @SerializedName("sp_caption")
    var spCaption: String? = null,
    @SerializedName("sp_hashtag")
    var spHashtag: String? = null,
    @SerializedName("is_posted")
    var isPosted: Int? = null,
    @SerializedName("sp_created_at")
    var spCreatedAt: String? = null,
    @SerializedName("sp_updated_at")
    var spUpdatedAt: String? = null,
    @SerializedName("sp_social_type")
    var spSocialType: SpSocialType
)

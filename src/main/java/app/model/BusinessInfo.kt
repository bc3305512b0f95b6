package app.model

import java.io.Serializable

/**
 * One business of the user, as getmyallbusiness and markascurrentbusiness answer it and as it is
 * kept in preferences under current_business (Gson, keys as the field names).
 * is_current_business is "1" for the current business and "0" for the others.
 */
data class BusinessInfo(
    val busi_id: Int? = 0,
    val busi_name: String? = null,
    val busi_logo: String? = null,
    val busi_logo_dark: String? = null,
    val watermark_image: String? = null,
    val watermark_image_dark: String? = null,
    val busi_email: String? = null,
    val busi_mobile: String? = null,
    val busi_mobile_second: String? = null,
    val busi_website: String? = null,
    val busi_address: String? = null,
    var business_category: String? = null,
    val busi_facebook: String? = null,
    val busi_twitter: String? = null,
    val busi_instagram: String? = null,
    val busi_linkedin: String? = null,
    val busi_youtube: String? = null,
    val plan_name: String? = null,
    val purc_start_date: String? = null,
    val purc_end_date: String? = null,
    val remaining_days: String? = null,
    val purc_is_expire: Int? = 0,
    val favourite_frames: String? = "",
    var is_current_business: String? = null,
    var is_selected: Boolean? = false,
    val status: String? = null
) : Serializable

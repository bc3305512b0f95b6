/*
 * One festival's nullable text fields plus a required image list.
 */
package app.model

import java.io.Serializable

/**
 * Java serialization needs every HomeTrendingImageItem in img_url to be serializable too.
 */
data class SearchTrending(
    val fest_id: String? = null,
    val fest_name: String? = null,
    val fest_info: String? = null,
    val fest_image: String? = null,
    val fest_type: String? = null,
    val fest_date: String? = null,
    val fest_day: String? = null,
    val fest_is_delete: String? = null,
    val img_url: ArrayList<HomeTrendingImageItem>,
) : Serializable

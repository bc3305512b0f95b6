package app.model

import java.io.Serializable

/**
 * One festival or category of the home page (upcommingFestival, cateogry); fest_date is
 * dd-MM-yyyy. It travels as the "object" extra, hence Serializable.
 */
data class FestivalItem(
    val fest_id: String? = null,
    val fest_name: String? = null,
    val fest_image: String? = null,
    val fest_date: String? = null
) : Serializable

package app.model

/**
 * One festival or category of the home page (upcommingFestival, cateogry); fest_date is
 * yyyy-MM-dd.
 */
data class FestivalItem(
    val fest_id: String? = null,
    val fest_name: String? = null,
    val fest_image: String? = null,
    val fest_date: String? = null
)

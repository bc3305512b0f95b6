package app.model

import java.io.Serializable

/**
 * One country of the country list: its id (the user's country_id), dial code and flag image.
 */
data class CountryListData(
    val id: Int? = 0,
    val name: String? = null,
    val country_code: String? = null,
    val image_url: String? = null
) : Serializable

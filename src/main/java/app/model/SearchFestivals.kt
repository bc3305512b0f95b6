/*
 * Festival search result with name, type, image, date and an optional sub-category link,
 * implementing java.io.Serializable.
 */
package app.model

import java.io.Serializable

data class SearchFestivals(
        val id: String? = null,
        val name: String? = null,
        val fest_type: String? = null,
        val image: String? = null,
        val date: String? = null,
        val is_sub_category: Boolean? = false,
        val sub_category_id: String? = null): Serializable {

}

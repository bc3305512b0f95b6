/*
 * Holds one item of a section as an immutable, Java-serializable value.
 */
package app.model

import java.io.Serializable

/**
 * Every field is nullable and defaults to 0 or null, so an item can be built from partial data.
 */
data class SectionItem(
    val id: Int? = 0,
    val section_id: Int? = 0,
    val category_id : Int? = 0,
    val name:String? = null,
    val type: String? = null,
    val view_type: String? = null,
    val image: String? = null,
    val image_height: Int? = 0,
    val image_width: Int? = 0,
    val image_url: String? = null,
    val order_number : Int? = 0
) : Serializable {}

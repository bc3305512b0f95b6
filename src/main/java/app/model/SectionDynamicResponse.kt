/*
 * Describes one dynamic section with its ids, name, type, images and order.
 */
package app.model

import java.io.Serializable

/**
 * Numeric fields default to 0, not null; serializing throws at runtime if any element of images is
 * not Serializable.
 */
data class SectionDynamicResponse(
    val section_id: Int? = 0,
    val category_id: Int? = 0,
    val name: String? = null,
    val type: String? = null,
    val image: String? = null,
    val image_url: String? = null,
    val view_type: String? = null,
    val order_number: Int? = 0,
    val images: ArrayList<Any>? = null
) : Serializable {
    /**
     * Overrides the generated toString, listing every field in declaration order.
     */
    override fun toString(): String =
        "SectionDyanmicResponse(section_id=$section_id, category_id=$category_id, name=$name, type=$type, " +
            "image=$image, image_url=$image_url, view_type=$view_type, order_number=$order_number, " +
            "images=$images)"
}

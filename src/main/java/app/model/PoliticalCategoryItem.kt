/*
 * Describes one political category; is_selected is the only mutable field, and Serializable lets
 * instances go through Java serialization.
 */
package app.model

import java.io.Serializable

data class PoliticalCategoryItem (
    val pc_id: String? = null,
    val pc_name: String? = null,
    val pc_image: String? = null,
    val pc_is_deleted: String? = null,
    var is_selected: Boolean? = false
    ):Serializable

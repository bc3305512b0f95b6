/*
 * One subcategory with a string id and name; is_selected is the only mutable field.
 */
package app.model

import java.io.Serializable

data class SubCategoryItemResponse(
    val id: String?=null,
    val name: String?=null,
    var is_selected : Boolean? = false
) : Serializable

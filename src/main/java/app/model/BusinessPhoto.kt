/*
 * Groups an id and category name with a mutable image list, empty by default.
 */
package app.model

data class BusinessPhoto(
        val id: Int? = null,
        val cat_name: String? = null,
        val images: ArrayList<BusinessPhotoImage> = ArrayList()
)

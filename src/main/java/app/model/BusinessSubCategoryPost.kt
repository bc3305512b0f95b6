/*
 * One sub-category entry; only images has no default and cannot be null.
 */
package app.model

import java.util.ArrayList

data class BusinessSubCategoryPost(
    val id: Int? = null,
    val sub_category_id: Int? = null,
    val cat_name: String? = null,
    val images: ArrayList<BusinessSubCatImages>

)

/*
 * Carries a status flag, a message, a list of CategoryViewAllModel items and optional PageMeta
 * paging data.
 */
package app.category.response

import app.category.CategoryViewAllModel

data class CategoryResponseViewAll(


    var status: Boolean = false,
    var message: String = "",
    var data: ArrayList<CategoryViewAllModel> = arrayListOf(),
    var meta:PageMeta? = null

)

/*
 * Carries a required political category list plus an optional message; status defaults to false.
 */
package app.model

import java.util.ArrayList

data class PoliticalCategoryListResponse(val category_list: ArrayList<PoliticalCategoryItem>,
                                         val message: String? = null,
                                         val status: Boolean? = false)

/*
 * Pairs a required NewCategoryResponseItem list with an optional title, plus id and type
 * defaulting to 0.
 */
package app.model

data class NewCategoryResponse(val img_url:ArrayList<NewCategoryResponseItem>,val title:String? = null, val id:Int? = 0,val type:Int? =0)

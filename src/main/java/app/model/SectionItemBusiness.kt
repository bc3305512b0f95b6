/*
 * Describes one business post image by ids, thumbnail, type, language, subcategory, height and
 * width.
 */
package app.model

/**
 * Omitted integer fields default to 0 rather than null, and post_thumb defaults to null.
 */
data class SectionItemBusiness(val id:Int? = 0,
                               val buss_cat_post_id:Int? = 0,
                               val post_thumb:String? = null,
                               val image_type:Int? = 0,
                               val language_id:Int? = 0,
                               val business_sub_category_id:Int? =0,
                               val image_size_id:Int? = 0,
                               val image_height:Int? = 0,
                               val image_width:Int? = 0)

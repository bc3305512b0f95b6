/*
 * Holds one greeting banner's ids, image and dimensions; numeric fields default to 0, banner_image
 * to null.
 */
package app.model

data class SectionItemGreetings(val custom_cateogry_id:Int?=0,
                       val image_size_id:Int?=0,
                       val banner_image: String? = null,
                       val image_height: Int? = 0,
                       val image_width: Int? = 0
)

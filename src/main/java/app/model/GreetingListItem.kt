/*
 * Describes a greeting list entry by custom category id, banner, image and a nested category item,
 * all optional.
 */
package app.model

data class GreetingListItem(
 val custom_cateogry_id:String? =null,
 val banner_image:String? =null,
 val image:String? =null,
 val images:GreetingCategoryItem? =null)

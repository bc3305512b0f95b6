/*
 * Groups custom category items, greetings, custom video data and categories, and test greetings,
 * with status defaulting to false.
 */
package app.model

import app.category.response.SubCategoryResponse

data class CustomCategoryResponse (
    val data: ArrayList<CustomCategoryItem>,
    val greeting: ArrayList<GreetingListResponse>,
    val custom_video_data: ArrayList<SubCategoryResponse>,
    val custom_video_category: ArrayList<CustomVideoCategoryResponse>,
    val testGreetings: ArrayList<CustomGreetingListResponse>,
    val status: Boolean? = false,
    val message: String? = null,
    )

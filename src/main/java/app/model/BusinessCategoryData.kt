/*
 * Bundles one business category's photo, sub-category, post, greeting and video lists; only
 * business_photo may be omitted, defaulting to null.
 */
package app.model

import app.category.response.SubCategoryResponse

data class BusinessCategoryData(
    val business_photo: BusinessPhoto?=null,
    val sub_categories: ArrayList<BusinessSubCategory>,
    val sub_categories_post: ArrayList<BusinessSubCategoryPost>,
    val greetings: ArrayList<GreetingsPost>,
    val testGreetings: ArrayList<CustomGreetingListResponse>,
    val video_data: ArrayList<SubCategoryResponse>,
)

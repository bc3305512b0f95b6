/*
 * Bundles a category's images, videos, languages, subcategories and image sizes with status,
 * message, meta and limit fields.
 */
package app.model

import java.io.Serializable

data class CurrentBusinessCategory(
    val id: Int?=0,
    val cat_name: String?=null,
    val images: ArrayList<CurrentBusinessCategoryItem>,
    val videos: ArrayList<VideoLanguageItem>,
    val status: Boolean?=false,
    val message: String?=null,
    val meta: MetaResponse?=null,
    val language: ArrayList<LanguagesItem>?=null,
    val isVideoAvailable: Boolean?=false,
    val limitData: LimitDataResponse?=null,
    val categories: ArrayList<SubCategoryItemResponse>?=null,
    val imageSizes: ArrayList<ImageSizes>?=null
): Serializable

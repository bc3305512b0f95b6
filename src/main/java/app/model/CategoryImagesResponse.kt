/*
 * Wraps one category-images reply: item lists, subcategories, meta, limit data, languages and
 * image sizes, plus status and message.
 */
package app.model

/**
 * All properties are nullable; the Boolean flags default to false and everything else to null.
 */
data class CategoryImagesResponse(
    val data: ArrayList<CategoryItem>? = null,
    val categories: ArrayList<SubCategoryItemResponse>? = null,
    val isVideoAvailable: Boolean? = false,
    val isPersonalizedVideoAvailable: Boolean? = false,
    val status: Boolean? = false,
    val message: String? = null,
    val meta: MetaResponse? = null,
    val limitData: LimitDataResponse? = null,
    val language: ArrayList<LanguagesItem>? = null,
    val imageSizes: ArrayList<ImageSizes>? = null
)

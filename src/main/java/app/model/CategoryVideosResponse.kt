/*
 * Response wrapper that pairs video lists and categories with status, message, meta, limit data
 * and language options.
 */
package app.model

/**
 * Every field is nullable and defaults to null or false when not supplied.
 */
data class CategoryVideosResponse(
    val data: ArrayList<VideoLanguageItem>? = null,
    val categories: ArrayList<SubCategoryItemResponse>? = null,
    val isVideoAvailable: Boolean? = false,
    val isPersonalizedVideoAvailable: Boolean? = false,
    val status: Boolean? = false,
    val message: String? = null,
    val meta: MetaResponse? = null,
    val limitData: LimitDataResponse? = null,
    val language: ArrayList<LanguagesItem>? = null,
    val isBusinessAudioGenerated: Boolean? = false,
    val isPoliticalAudioGenerated: Boolean? = false
)

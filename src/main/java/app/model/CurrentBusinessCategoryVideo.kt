/*
 * Bundles a category's images and videos with status, message, meta, languages, limit data and
 * subcategories into one serializable result.
 */
package app.model

import java.io.Serializable
import java.util.ArrayList

data class CurrentBusinessCategoryVideo(
    val id: Int? = 0,
    val cat_name: String? = null,
    
    val images: ArrayList<CurrentBusinessCategoryItem>,
    val videos: ArrayList<VideoLanguageItem>,
    
    val status: Boolean? = false,
    val message: String? = null,
    
    val meta: MetaResponse? = null,
    val language: ArrayList<LanguagesItem>? = null,
    val isVideoAvailable: Boolean? = false,
    val limitData: LimitDataResponse? = null,
    val categories: ArrayList<SubCategoryItemResponse>? = null,
      ) : Serializable {

}

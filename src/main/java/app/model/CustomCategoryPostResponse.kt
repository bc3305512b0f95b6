/*
 * Bundles GreetingItem posts with optional meta, languages, limit data, subcategories and image
 * sizes; only data is required, status defaults to false and every other field to null.
 */
package app.model

data class CustomCategoryPostResponse(val data:ArrayList<GreetingItem>,
                                      val status:Boolean? = false,
                                      val meta: MetaResponse? = null,
                                      val message: String? = null,
                                      val language:ArrayList<LanguagesItem>? = null,
                                      val limitData: LimitDataResponse? = null,
                                      val categories:ArrayList<SubCategoryItemResponse>? = null,
                                      val imageSizes: ArrayList<ImageSizes>? = null)

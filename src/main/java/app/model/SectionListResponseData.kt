package app.model

import java.io.Serializable

/**
 * Implements Serializable, so SectionDynamicResponse must also be Serializable, or serializing a filled
 * instance fails.
 */
data class SectionListResponseData(
    val id: Int?=0,
    val name: String?=null,
    var business_categories: ArrayList<SectionDynamicResponse>?=null,
    var story_categories: ArrayList<SectionDynamicResponse>?=null,
    var festival_categories: ArrayList<SectionDynamicResponse>?=null,
    var greeting_categories: ArrayList<SectionDynamicResponse>?=null
):Serializable

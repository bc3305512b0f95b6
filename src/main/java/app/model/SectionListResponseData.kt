package app.model

import java.io.Serializable

/**
 * Implements Serializable, so ImageTextListType must also be Serializable, or serializing a filled
 * instance fails.
 */
data class SectionListResponseData(
    val id: Int?=0,
    val name: String?=null,
    var business_categories: ArrayList<ImageTextListType>?=null,
    var story_categories: ArrayList<ImageTextListType>?=null,
    var festival_categories: ArrayList<ImageTextListType>?=null,
    var greeting_categories: ArrayList<ImageTextListType>?=null
):Serializable

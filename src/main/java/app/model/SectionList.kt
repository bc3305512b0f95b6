/*
 * Gives one Serializable section with an id and name, plus four mutable, nullable SectionItem
 * lists for business, story, festival and greeting categories.
 */
package app.model

import java.io.Serializable

data class SectionList(
    val id: Int? = 0,
    val name: String? = null,
    var business_categories: ArrayList<SectionItem>? = null,
    var story_categories: ArrayList<SectionItem>? = null,
    var festival_categories: ArrayList<SectionItem>? = null,
    var greeting_categories: ArrayList<SectionItem>? = null
) : Serializable

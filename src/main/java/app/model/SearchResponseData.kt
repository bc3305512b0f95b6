/*
 * Holds search results in four lists; business_categories and greetings reuse the SearchFestivals
 * type.
 */
package app.model

data class SearchResponseData(
    val trandings: ArrayList<SearchTrending>,
    val festivals: ArrayList<SearchFestivals>,
    val business_categories: ArrayList<SearchFestivals>,
    val greetings: ArrayList<SearchFestivals>,
)

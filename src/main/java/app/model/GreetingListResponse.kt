/*
 * Groups greeting images under an optional title; id defaults to 0, not null.
 */
package app.model

data class GreetingListResponse(
    val img_url: ArrayList<GreetingListItem>,
    val title: String? = null,
    val id: Int? = 0
)

/*
 * Describes paging; each field is nullable and defaults to zero or false unless set.
 */
package app.category.response

data class PageMeta(
    var offset: Int? = 0,
    var limit: Int? = 0,
    var record: Int? = 0,
    var next: Boolean? = false
)

/*
 * Holds one category entry's twelve text fields, each defaulting to empty, so a no-argument
 * constructor builds a blank record.
 */
package app.category

/**
 * Equality and hashing cover every var property, so changing a field after creation changes the
 * instance's hash.
 */
data class CategoryViewAllModel(
    var id: String = "",
    var title: String = "",
    var template_type: String = "",
    var no_of_image: String = "",
    var thumb_link: String = "",
    var thumb: String = "",
    var video_link: String = "",
    var video: String = "",
    var zip_link: String = "",
    var zip: String = "",
    var template_json: String = "",
    var type : String = ""
)

/*
 * Holds one template record as mutable string fields, each defaulting to empty except
 * template_type, which defaults to "vertical".
 */
package app.category.response

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor on the
 * JVM.
 */
data class TemplateResponse(
    var id: String = "",
    var template_type: String = "vertical",
    var no_of_image: String = "",
    var title: String = "",
    var thumb_link: String = "",
    var thumb: String = "",
    var video_link: String = "",
    var video: String = "",
    var zip_link: String = "",
    var zip: String = "",
    var template_json: String = "",
    var type: String = ""
)

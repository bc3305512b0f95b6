/*
 * Describes one subcategory with its text fields, two lists of TemplateResponse items and a page
 * count.
 */
package app.category.response

/**
 * Flag-like values such as status and in_home are held as strings, both template lists start empty
 * and total_page starts at zero.
 */
data class SubCategoryResponse(
    var id: String = "",
    var name: String = "",
    var image_link: String = "",
    var business_category_id: String = "",
    var image: String = "",
    var status: String = "",
    var type: String = "",
    var in_home: String = "",
    var in_business: String = "",
    var in_greetings: String = "",
    var order_no: String = "",
    var video_posters: ArrayList<TemplateResponse> = arrayListOf(),
    var videos: ArrayList<TemplateResponse> = arrayListOf(),
    var total_page:Int = 0,



    )

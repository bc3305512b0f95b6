/*
 * Carries one loosely typed item whose mutable, nullable fields cover theme details, a media or
 * document reference, and bank or payment details, plus a selection flag.
 */
package app.model

/**
 * Text fields from id through description default to null, while the later text fields default to
 * an empty string, so callers must handle both.
 */
data class ThemeItem(

     var id: String?=null,

    var title: String?=null,

    var theme_name: String?=null,

    var theme_preview: String?=null,

    var price: String?=null,

    var rating: String?=null,
    var description: String?=null,

    var image: String? = "",

    var document: String? = "",

    var thumb_image: String? = "",

    var name: String? = "",

    var url: String? = "",

    var content_type: String? = "",

    var bank_name: String? = "",

    var holder_name: String? = "",

    var ac_no: String? = "",

    var ifsc_code: String? = "",

    var branch_name: String? = "",

    var qr_code: String? = "",

    var upi_id: String? = "",

    var is_selected: Boolean? = false,
)

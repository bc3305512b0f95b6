/*
 * Mutable record of one card's ids, theme, background, branding, text and preview fields, all held
 * as nullable strings.
 */
package app.model

data class CardItem (
 var card_id: String?= null,
 var user_id: String?= null,
 var id: String?= null,
 var theme_name: String?= null,
 var card_bg_type: String? = "",
 var card_bg: String? = "",
 var profile: String? = "",
 var business_name: String? = "",
 var business_image: String? = "",
 var business_banner :String? = "",
 var banner :String? = "",
 var hide_branding :String? = "",
 var views :String? = null,
 var saas_id :String? = null,
 var social_options :String? = null,
 var google_analytics :String? = null,
 var type :String? = null,
 var title :String? = "",
 var sub_title :String? = "",
 var description :String? = "",
 var card_preview :String? = null,
 var card_profile :String? = null,
 var slug :String? = null

)

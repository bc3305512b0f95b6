/*
 * Carries three nullable banner strings and two nullable role flags that default to false.
 */
package app.model

data class BannerItem(
    val creator_banner: String? = null,
    val distributor_banner: String? = null,
    val partner_us_banner: String? = null,
    val is_content_creator: Boolean? = false,
    val is_distributor: Boolean? = false
)

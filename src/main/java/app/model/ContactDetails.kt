/*
 * Holds mutable contact fields that default to empty strings, though any of them may still be set
 * to null.
 */
package app.model

data class ContactDetails(
    var mobile: String?="",
    var email: String?="",
    var whatsapp: String?="",
    var website: String?="",
    var address: String?="",
    var address_url: String?=""
) {
    override fun toString(): String {
        return "ContactDetails(mobile=$mobile, email=$email, whatsapp=$whatsapp, website=$website, address=$address, address_url=$address_url)"
    }
}

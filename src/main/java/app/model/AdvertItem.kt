/*
 * Holds one advert's image, link, number and id as nullable strings, and is Java-serializable.
 */
package app.model

import java.io.Serializable

data class AdvertItem (
    val adv_image: String?= null,
    val adv_link: String?= null,
    val adv_number: String?= null,
    val id : String?= null

    ): Serializable {
    /**
     * Prints all four fields by name, with a null field shown as the text null.
     */
    override fun toString(): String {
        return "AdvertsieItem(adv_image=$adv_image, adv_link=$adv_link, adv_number=$adv_number, id=$id)"
    }
}

/*
 * Holds a status, a messsage text and an optional list of SectionTrendingFestival entries, and
 * implements Serializable.
 */
package app.model

import java.io.Serializable
import java.util.ArrayList

data class SectionTrendingFestivalResponse(
    val status: Boolean? = false,
    val messsage: String? = null,
    val data: ArrayList<SectionTrendingFestival>? = null
) : Serializable

/*
 * Serializable list response that pairs items with paging meta, two limit counts and languages;
 * only data has no default and must be given.
 */
package app.model

import java.io.Serializable
import java.util.ArrayList

data class SuvicharListResponse(
    val status: Boolean? = false,
    val message: String? = null,
    val data: ArrayList<SuvicharList>,
    val meta: MetaResponse? = null,
    val remaining_suvichar_limit: Int? = 0,
    val suvichar_limit: Int? = 0,
    val language: ArrayList<LanguagesItem>? = null
) : Serializable

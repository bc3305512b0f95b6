/*
 * Holds two nullable flags that default to false and two nullable audio lists that default to
 * empty; Serializable allows Java serialization.
 */
package app.model

import java.io.Serializable

data class AudioListItem (
   val isBusinessAdded : Boolean? = false,
   val isPoliticalBusiness : Boolean? = false,
   val businessAudios :  ArrayList<AudioLanguageData>? = arrayListOf(),
   val politicalBusinessAudios :  ArrayList<AudioLanguageData>? = arrayListOf()
) : Serializable

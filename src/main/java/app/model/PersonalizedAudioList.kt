/*
 * Mutable, nullable audio entry; implementing Serializable lets Java object serialization carry
 * it.
 */
package app.model

import java.io.Serializable

data class PersonalizedAudioList(
    var type:String?=null,
    var order_number:Int?=0,
    var audio:String?=null
) : Serializable

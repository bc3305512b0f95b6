/*
 * Pairs an audio value with an order number; both stay mutable, and the order number defaults to
 * 0.
 */
package app.model

data class PersonalizedAudioData(
    var order_number:Int?=0,
var audio:String? = null,
)

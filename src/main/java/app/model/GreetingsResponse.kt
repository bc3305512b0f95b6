/*
 * Holds a status, a message and a greeting list; data defaults to null, not empty.
 */
package app.model

import java.io.Serializable

data class GreetingsResponse(

    val status: Boolean? = false,
    val messsage: String? = null,
    val data : ArrayList<GreetingItem>? = null

) : Serializable

/*
 * Keeps HashMap<Int, Any> as a runtime generic type for Gson.
 */
package com.obbelio.app.activity

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class ExtrasMapTypeToken : TypeToken<HashMap<Int, Any>>() {
}

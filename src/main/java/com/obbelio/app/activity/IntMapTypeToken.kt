/*
 * Gson type token that captures HashMap<Int, Any> despite generic erasure.
 */
package com.obbelio.app.activity

import com.google.gson.reflect.TypeToken

class IntMapTypeToken : TypeToken<HashMap<Int, Any>>()

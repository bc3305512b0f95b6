package com.obbelio.app.activity

import com.google.gson.reflect.TypeToken

/**
 * Keeps the HashMap<Int?, Any?> type arguments for Gson, since generics are erased at runtime.
 */
class HashMapTypeToken : TypeToken<HashMap<Int?, Any?>?>()

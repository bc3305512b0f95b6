package com.obbelio.app.activity

import com.google.gson.reflect.TypeToken

/**
 * Type Token For HashMap<Int, Any>
 */
class HashMapTypeTokenTwo : TypeToken<HashMap<Int, Any>>()

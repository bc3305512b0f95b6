package com.obbelio.app.activity

import com.google.gson.reflect.TypeToken

// Custom TypeToken for HashMap<Int, Any>
class HashMapTypeToken3 : TypeToken<HashMap<Int, Any?>>()

/*
 * Gson type token for HashMap<Int, Any>, used when reading such maps from JSON.
 */
package com.obbelio.app.activity

import com.google.gson.reflect.TypeToken

class FrameHashMapTypeToken : TypeToken<HashMap<Int, Any>>()

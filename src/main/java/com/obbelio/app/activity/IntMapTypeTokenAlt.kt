/*
 * A second Gson type token for the same HashMap<Int, Any> type.
 */
package com.obbelio.app.activity

import com.google.gson.reflect.TypeToken

class IntMapTypeTokenAlt : TypeToken<HashMap<Int, Any>>()

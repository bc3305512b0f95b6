/*
 * Keeps ArrayList<DynamicFrameListItem> available at runtime for Gson to deserialize into.
 */
package com.obbelio.app.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import app.model.DynamicFrameListItem

class LogoFrameListTypeToken : TypeToken<ArrayList<DynamicFrameListItem>>() {
}

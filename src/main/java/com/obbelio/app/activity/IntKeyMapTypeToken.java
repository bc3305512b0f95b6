/*
 * Gson type token that keeps the HashMap<Integer, Object> type past generic erasure.
 */
package com.obbelio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class IntKeyMapTypeToken extends TypeToken<HashMap<Integer, Object>> {
}

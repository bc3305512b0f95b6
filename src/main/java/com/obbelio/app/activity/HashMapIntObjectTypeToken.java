/*
 * Gson type token that keeps the HashMap<Integer, Object> type at runtime.
 */
package com.obbelio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapIntObjectTypeToken extends TypeToken<HashMap<Integer, Object>> {
}

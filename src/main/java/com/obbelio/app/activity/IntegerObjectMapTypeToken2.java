/*
 * Gson type token for deserializing into a HashMap with Integer keys.
 */
package com.obbelio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class IntegerObjectMapTypeToken2 extends TypeToken<HashMap<Integer, Object>> {
}

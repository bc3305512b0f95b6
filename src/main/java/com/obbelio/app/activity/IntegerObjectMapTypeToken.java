/*
 * Subclassing keeps HashMap<Integer, Object> available to Gson through getType().
 */
package com.obbelio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class IntegerObjectMapTypeToken extends TypeToken<HashMap<Integer, Object>> {
}

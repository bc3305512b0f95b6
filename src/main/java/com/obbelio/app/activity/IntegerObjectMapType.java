/*
 * Gson TypeToken subclass that keeps the generic type HashMap<Integer, Object> available at
 * runtime for parsing.
 */
package com.obbelio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class IntegerObjectMapType extends TypeToken<HashMap<Integer, Object>> {
}

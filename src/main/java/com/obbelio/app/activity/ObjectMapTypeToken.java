package com.obbelio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Keeps the generic type HashMap<Integer, Object> for Gson, which erasure would otherwise lose.
 */
public final class ObjectMapTypeToken extends TypeToken<HashMap<Integer, Object>> {
}

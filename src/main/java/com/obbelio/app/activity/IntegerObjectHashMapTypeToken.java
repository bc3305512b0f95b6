/*
 * Gson type token that captures HashMap<Integer, Object> so the generic type survives erasure.
 */
package com.obbelio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class IntegerObjectHashMapTypeToken extends TypeToken<HashMap<Integer, Object>> {
    public IntegerObjectHashMapTypeToken() {
    }
}

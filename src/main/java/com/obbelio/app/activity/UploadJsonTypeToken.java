/*
 * Gson TypeToken that captures the type HashMap<Integer, Object>.
 */
package com.obbelio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class UploadJsonTypeToken extends TypeToken<HashMap<Integer, Object>> {
}

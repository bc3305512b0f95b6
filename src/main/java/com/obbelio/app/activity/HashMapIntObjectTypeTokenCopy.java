/*
 * Second Gson type token for HashMap<Integer, Object>, declared the same way.
 */
package com.obbelio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapIntObjectTypeTokenCopy extends TypeToken<HashMap<Integer, Object>> {
}

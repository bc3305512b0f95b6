package com.obbelio.app.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * TypeToken for HashMap<Integer, Object>.
 */
public final class IntObjectMapTypeTokenAlt extends TypeToken<HashMap<Integer, Object>> {
}

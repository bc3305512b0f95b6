/*
 * Gson type token that captures ArrayList<SectionItemFestival>, so parsed lists keep their element
 * type at runtime.
 */
package app.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model.SectionItemFestival;

public final class ScheduledPostListTypeToken extends TypeToken<ArrayList<SectionItemFestival>> {
}

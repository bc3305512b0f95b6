/*
 * Gson type token that captures ArrayList<SectionItemGreetings>, so parsed lists keep their
 * element type.
 */
package app.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model.SectionItemGreetings;

public final class PostListTypeToken extends TypeToken<ArrayList<SectionItemGreetings>> {
}

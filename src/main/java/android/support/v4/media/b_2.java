package android.support.v4.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

import app.editor.view.ComponentView;
import app.editor.view.ResizableStickerViewNew;
import app.model.ComponentInfo;
import app.model.DynamicFrameListItem;
import app.model.DynamicFrameListResponse;
import app.model.TextInfo;
import app.prefs.PreferenceStore;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers that the app's code calls in many places (project code, though it stands in a
 * library package). Each does one short step for its callers.
 */
public final class b_2 {
    private b_2() {
    }

    /** Paints view's background with the colour resource, in activity's theme. */
    public static void y(Activity activity, Resources resources, int colorRes, View view) {
        view.setBackgroundColor(resources.getColor(colorRes, activity.getTheme()));
    }

    public static void z(Activity activity, Resources resources, int colorRes, View view) {
        y(activity, resources, colorRes, view);
    }

    public static void A(Activity activity, Resources resources, int colorRes, View view) {
        y(activity, resources, colorRes, view);
    }

    /** The text of an input field. */
    public static String textOf(TextView field) {
        return field.getText().toString();
    }

    /** Puts a required Integer extra. */
    public static void B(Integer value, Intent intent, String key) {
        Intrinsics.checkNotNull(value);
        intent.putExtra(key, value.intValue());
    }

    /** The index-th component of a frame. */
    public static Object n(DynamicFrameListItem frame, int index) {
        List<ComponentInfo> list = frame.getComponentInfoJsonArrayList();
        Intrinsics.checkNotNull(list);
        return list.get(index);
    }

    /** A StringBuilder that starts with s. */
    public static StringBuilder stringBuilderOf(String s) {
        return new StringBuilder(s);
    }

    /** Compares by the position of each frame's id in order: the first frame's is given. */
    public static int i(DynamicFrameListItem second, List order, Integer firstKey) {
        return ComparisonsKt.compareValues(firstKey, androidx.activity.result.d_2.j(second, order));
    }

    /** Length of the text given to afterTextChanged. */
    public static int d(Editable s, String name) {
        Intrinsics.checkNotNullParameter(s, name);
        return s.length();
    }

    /** An analytics bundle holding value under key. */
    public static Bundle k(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Adds view to parent and brings it to the front. */
    public static void x(ViewGroup parent, View view, boolean bringToFront) {
        Intrinsics.checkNotNull(parent);
        parent.addView(view);
        if (bringToFront) {
            view.bringToFront();
        }
    }

    public static SharedPreferences j(Context context, String contextName, String file, int mode, String message) {
        Intrinsics.checkNotNullParameter(context, contextName);
        SharedPreferences preferences = context.getSharedPreferences(file, mode);
        Intrinsics.checkNotNullExpressionValue(preferences, message);
        return preferences;
    }

    /** Whether the response has no dark frames. */
    public static boolean F(DynamicFrameListResponse response) {
        List<DynamicFrameListItem> frames = response.getDark_frames();
        Intrinsics.checkNotNull(frames);
        return frames.isEmpty();
    }

    /** Stores the response's dark frames as JSON under key. */
    public static void D(DynamicFrameListResponse response, Gson gson, String message, PreferenceStore store, String key) {
        String json = gson.toJson(response.getDark_frames());
        Intrinsics.checkNotNullExpressionValue(json, message);
        Intrinsics.checkNotNull(store);
        store.putString(key, json);
    }

    /** Tints an icon with color. */
    public static void w(ImageView icon, int color) {
        Intrinsics.checkNotNull(icon);
        icon.setImageTintList(ColorStateList.valueOf(color));
    }

    /** A text colour stored as a (negative) integer. */
    public static int E(TextInfo textInfo) {
        String color = textInfo.getText_color();
        Intrinsics.checkNotNull(color);
        return Integer.parseInt(color);
    }

    /** Appends the current time in format to builder and returns the text. */
    public static String t(SimpleDateFormat format, StringBuilder builder) {
        return builder.append(format.format(new Date())).toString();
    }

    /** Files a component under its order. */
    public static void C(HashMap orderMap, ComponentInfo info, Object value) {
        String order = info.getOrder();
        Intrinsics.checkNotNull(order);
        orderMap.put(Integer.valueOf(Integer.parseInt(order)), value);
    }

    /** Copies from[index] to the end of to and returns the next index. */
    public static int h(List from, int index, List to, int at, int step) {
        to.add(from.get(at));
        return index + step;
    }

    /** The order of a component view. */
    public static int e(ComponentView view) {
        String order = view.getComponentInfo1().getOrder();
        Intrinsics.checkNotNull(order);
        return Integer.parseInt(order);
    }

    public static Integer l(ComponentView view) {
        return Integer.valueOf(e(view));
    }

    /** The order of a sticker view. */
    public static int f(ResizableStickerViewNew view) {
        String order = view.getComponentInfo1().getOrder();
        Intrinsics.checkNotNull(order);
        return Integer.parseInt(order);
    }
}

package androidx.activity.result;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

import app.editor.text.TextStickerView;
import app.editor.view.ResizableStickerViewNew;
import app.model.ComponentInfo;
import app.model.DynamicFrameListItem;
import app.model.DynamicFrameListResponse;
import app.model.TextInfo;
import app.prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Small helpers that the app's code calls in many places (project code, though it stands in a
 * library package). Each does one short step for its callers.
 */
public final class d_2 {
    private d_2() {
    }

    /** Paints view's background with the colour resource, in activity's theme. */
    public static void t(Activity activity, Resources resources, int colorRes, View view) {
        view.setBackgroundColor(resources.getColor(colorRes, activity.getTheme()));
    }

    /** Parses JSON (a stored string) into type; null gives null. */
    public static <T> T fromJson(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }

    /** The text of an input field. */
    public static String textOf(TextView field) {
        return field.getText().toString();
    }

    /** A stored flag; missing reads as false. */
    public static boolean z(PreferenceStore store, String key) {
        Intrinsics.checkNotNull(store);
        return store.getBoolean(key);
    }

    /** The index-th text of a frame. */
    public static Object l(DynamicFrameListItem frame, int index) {
        List<TextInfo> list = frame.getTextInfoJsonArrayList();
        Intrinsics.checkNotNull(list);
        return list.get(index);
    }

    /** Puts a required String extra. */
    public static void u(String value, String checked, Intent intent, String key) {
        Intrinsics.checkNotNull(checked);
        intent.putExtra(key, value);
    }

    /** A frame's position in the id list, -1 when absent. */
    public static Integer j(DynamicFrameListItem frame, List order) {
        return Integer.valueOf(order.indexOf(String.valueOf(frame.getId())));
    }

    /** The offset of a centred seek bar: center minus progress. */
    public static int a(SeekBar seekBar, int center) {
        return center - seekBar.getProgress();
    }

    /** Whether the response arrived with status true. */
    public static boolean A(DynamicFrameListResponse response, String name) {
        Intrinsics.checkNotNullParameter(response, name);
        Boolean status = response.getStatus();
        Intrinsics.checkNotNull(status);
        return status.booleanValue();
    }

    public static void w(Object first, String firstName, Object second, String secondName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
    }

    /** Sets the font of view and returns the dialog's view with the given id. */
    public static View f(TextView view, Typeface typeface, Dialog dialog, int id, String message) {
        view.setTypeface(typeface);
        View next = dialog.findViewById(id);
        Intrinsics.checkNotNull(next, message);
        return next;
    }

    /** Stores the response's light frames as JSON under key. */
    public static void y(DynamicFrameListResponse response, Gson gson, String message, PreferenceStore store, String key) {
        String json = gson.toJson(response.getLight_frames());
        Intrinsics.checkNotNullExpressionValue(json, message);
        Intrinsics.checkNotNull(store);
        store.putString(key, json);
    }

    /** Marks a new sticker's component: scale, colour type and custom type. */
    public static void x(ComponentInfo info, String scaleProg, String colorType, String customType) {
        info.setScale_prog(scaleProg);
        info.setColortype(colorType);
        info.setCustom_type(customType);
    }

    /** A form part named name that carries file. */
    public static MultipartBody.Part filePart(File file, MultipartBody.Part.Companion parts, String name, RequestBody body) {
        Intrinsics.checkNotNull(file);
        return parts.createFormData(name, file.getName(), body);
    }

    /** The file's name without the suffix. */
    public static String o(File file, String message, String suffix, String replacement, boolean ignoreCase) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, message);
        return StringsKt.replace(name, suffix, replacement, ignoreCase);
    }

    /** Whether the text colour holds text (such as "-" of a negative integer colour). */
    public static boolean B(TextInfo textInfo, String text, boolean ignoreCase) {
        String color = textInfo.getText_color();
        Intrinsics.checkNotNull(color);
        return StringsKt.contains(color, text, ignoreCase);
    }

    public static int C(TextInfo textInfo) {
        String color = textInfo.getShadow_color();
        Intrinsics.checkNotNull(color);
        return Integer.parseInt(color);
    }

    public static int d(TextInfo textInfo) {
        String color = textInfo.getBg_color();
        Intrinsics.checkNotNull(color);
        return Integer.parseInt(color);
    }

    /** The frame's template id. */
    public static int c(DynamicFrameListItem frame) {
        Intrinsics.checkNotNull(frame);
        String id = frame.getTemplate_id();
        Intrinsics.checkNotNull(id);
        return Integer.parseInt(id);
    }

    /** Files a text under its order. */
    public static void v(HashMap orderMap, TextInfo info, Object value) {
        String order = info.getOrder();
        Intrinsics.checkNotNull(order);
        orderMap.put(Integer.valueOf(Integer.parseInt(order)), value);
    }

    /** The order of a text sticker. */
    public static int b(TextStickerView view) {
        String order = view.getTextInfoFrameList().getOrder();
        Intrinsics.checkNotNull(order);
        return Integer.parseInt(order);
    }

    /** The order of a sticker view. */
    public static Integer i(ResizableStickerViewNew view) {
        String order = view.getComponentInfo1().getOrder();
        Intrinsics.checkNotNull(order);
        return Integer.valueOf(Integer.parseInt(order));
    }

    public static GridLayoutManager h(RecyclerView recyclerView, int spanCount) {
        Intrinsics.checkNotNull(recyclerView);
        return new GridLayoutManager(recyclerView.getContext(), spanCount);
    }

    public static View e(ViewGroup parent, int index, String message) {
        Intrinsics.checkNotNull(parent);
        View child = parent.getChildAt(index);
        Intrinsics.checkNotNull(child, message);
        return child;
    }
}

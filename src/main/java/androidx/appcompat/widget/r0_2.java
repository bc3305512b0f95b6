package androidx.appcompat.widget;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

import app.editor.text.TextStickerView;
import app.model.ComponentInfo;
import app.model.DynamicFrameListItem;
import app.model.DynamicFrameListResponse;
import app.model.TextInfo;
import app.prefs.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Small helpers that the app's code calls in many places (project code, though it stands in a
 * library package). Each does one short step for its callers.
 */
public final class r0_2 {
    private r0_2() {
    }

    /** The index-th element of list. */
    public static Object elementAt(List list, int index) {
        Intrinsics.checkNotNull(list);
        return list.get(index);
    }

    /** A request body of type that carries file. */
    public static RequestBody fileBody(MediaType.Companion types, String type, RequestBody.Companion bodies, File file) {
        return bodies.create(file, types.parse(type));
    }

    /** A form part named name that carries file. */
    public static MultipartBody.Part filePart(File file, MultipartBody.Part.Companion parts, String name, RequestBody body) {
        return parts.createFormData(name, file.getName(), body);
    }

    /** Sets the text sticker's border to visible, then to then: shown and hidden again (the autofit pass posted after it is laid out, as BorderFlashRunnable). */
    public static void s(TextStickerView target, String name, boolean visible, boolean then) {
        Intrinsics.checkNotNullParameter(target, name);
        target.setBorderVisibility(visible);
        target.setBorderVisibility(then);
    }

    /** Clears the dialog window's background and returns the dialog's view with the given id. */
    public static View e(Window window, int color, Dialog dialog, int id, String message) {
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(color));
        View view = dialog.findViewById(id);
        Intrinsics.checkNotNull(view, message);
        return view;
    }

    /** The Gson that writes a frame list into store. */
    public static Gson g(PreferenceStore store) {
        Intrinsics.checkNotNull(store);
        return new Gson();
    }

    /** A counter plus step. */
    public static Integer i(Integer value, int step) {
        Intrinsics.checkNotNull(value);
        return Integer.valueOf(value.intValue() + step);
    }

    /** Whether name, lower-cased, holds query lower-cased. */
    public static boolean y(String query, String message, String name, boolean ignoreCase) {
        String lowerQuery = query.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerQuery, message);
        return StringsKt.contains(name, lowerQuery, ignoreCase);
    }

    /** Fills a new sticker's component: resource, type, field one and y rotation. */
    public static void v(ComponentInfo info, String resId, String type, String fieldOne, String yRotation) {
        info.setRes_id(resId);
        info.setType(type);
        info.setField_one(fieldOne);
        info.setY_rotation(yRotation);
    }

    /** Whether the favourite frame ids hold text (a separator). */
    public static boolean B(DynamicFrameListResponse response, String text, boolean ignoreCase) {
        String ids = response.getFavourite_frames();
        Intrinsics.checkNotNull(ids);
        return StringsKt.contains(ids, text, ignoreCase);
    }

    /** Adds one favourite id, trimmed. */
    public static void u(String id, List ids) {
        ids.add(StringsKt.trim(id).toString());
    }

    /** Appends the public directory and the folder to builder. */
    public static void t(String directory, StringBuilder builder, String folder) {
        builder.append(Environment.getExternalStoragePublicDirectory(directory)).append(folder);
    }

    public static String m(String directory, StringBuilder builder, String folder) {
        t(directory, builder, folder);
        return builder.toString();
    }

    /** Length of the file's name without the suffix. */
    public static int a(File file, String message, String suffix, String replacement, boolean ignoreCase) {
        return androidx.activity.result.d_2.o(file, message, suffix, replacement, ignoreCase).length();
    }

    /** Number of components of a frame. */
    public static int c(DynamicFrameListItem frame) {
        List<ComponentInfo> list = frame.getComponentInfoJsonArrayList();
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    /** Whether the component's sticker path starts with prefix. */
    public static boolean z(ComponentInfo info, String prefix, boolean ignoreCase) {
        String path = info.getStkr_path();
        Intrinsics.checkNotNull(path);
        return StringsKt.startsWith(path, prefix, ignoreCase);
    }

    public static int d(TextInfo textInfo) {
        String alpha = textInfo.getBg_alpha();
        Intrinsics.checkNotNull(alpha);
        return Integer.parseInt(alpha);
    }

    /** Whether the frame's template id equals id. */
    public static boolean A(DynamicFrameListItem frame, String id) {
        Intrinsics.checkNotNull(frame);
        return Intrinsics.areEqual(frame.getTemplate_id(), id);
    }

    /** Whether the text sticker's custom type equals type. */
    public static boolean x(TextStickerView view, String type) {
        return Intrinsics.areEqual(view.getTextInfoFrameList().getCustom_type(), type);
    }

    /** The order of a text sticker. */
    public static Integer h(TextStickerView view) {
        String order = view.getTextInfoFrameList().getOrder();
        Intrinsics.checkNotNull(order);
        return Integer.valueOf(Integer.parseInt(order));
    }

    /** A saved text's font must be named. */
    public static void w(TextInfo textInfo) {
        Intrinsics.checkNotNull(textInfo.getFont_name());
    }

    /** Files list[at] under order and returns the next index. */
    public static int b(List list, int index, HashMap map, int order, int at, int step) {
        map.put(Integer.valueOf(order), list.get(at));
        return index + step;
    }

    public static View f(ViewGroup parent, int index, String message) {
        Intrinsics.checkNotNull(parent);
        View child = parent.getChildAt(index);
        Intrinsics.checkNotNullExpressionValue(child, message);
        return child;
    }
}

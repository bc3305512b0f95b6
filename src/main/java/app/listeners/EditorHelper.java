/*
 * Static helpers used by the editor screens: string building, list and map filling, themed
 * background colours, a background-removal preview dialog, an image-plus-song mp4, multipart parts
 * and int-to-name tables. It also holds small implementations of ExoPlayer, Firebase and
 * listener-set interfaces. The static methods share no state and can be called in any order.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbelio.app.R;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.model.GreetingItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import v2.ReturnCode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Instances have no fields, and both constructors ignore their arguments, so every instance
 * behaves the same.
 */
public final class EditorHelper implements ListenerSet.Event, ExoMediaDrm.Provider, Deferred.DeferredHandler, ComponentRegistrarProcessor {
    public EditorHelper() {
    }

    public EditorHelper(int i, long j, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * Throws NullPointerException when the item has no height; otherwise returns the unboxed
     * value.
     */
    public static int requireImageHeight(GreetingItem greetingItem) {
        Integer image_height = greetingItem.getImage_height();
        Intrinsics.checkNotNull(image_height);
        return image_height.intValue();
    }

    public static Intent newTypedIntent(String action, String type) {
        Intent intent = new Intent(action);
        intent.setType(type);
        return intent;
    }

    /**
     * paramName is the name reported if parent is null. A non-null root becomes the root, and
     * the inflated view is attached to it.
     */
    public static View inflateLayout(ViewGroup parent, String paramName, int layoutId, ViewGroup root) {
        Intrinsics.checkNotNullParameter(parent, paramName);
        // With a null root the view comes back unattached, and the layout parameters of its XML
        // root are not applied.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root);
    }

    /**
     * Example: concatMixed("w", 3, "h", 4) gives "w3h4"; a null string becomes "null".
     */
    public static String concatMixed(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }

    public static String concatLong(String str, long j) {
        return str + j;
    }

    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * The builder is returned unfinished, so the caller can append more before calling toString().
     */
    public static StringBuilder concat5(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Adds str to arrayList and maps i to arrayList2, replacing any earlier list for i. It returns
     * a new empty list with starting capacity i2; a negative i2 throws IllegalArgumentException.
     */
    public static ArrayList addToListAndMap(ArrayList arrayList, String str, int i, HashMap hashMap, ArrayList arrayList2, int i2) {
        arrayList.add(str);
        hashMap.put(Integer.valueOf(i), arrayList2);
        return new ArrayList(i2);
    }

    /**
     * Throws IllegalArgumentException only when value is 0. Every other value passes.
     */
    public static void requireNonZero(int value, String message) {
        if (value == 0) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * capacity is only the builder's starting capacity and is not part of the message. Example:
     * logWarning(16, "count=", 3, "Tag") logs "count=3".
     */
    public static void logWarning(int capacity, String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(prefix).append(value).toString());
    }

    /**
     * Keys are written in order, so a repeated key keeps the last value: if str and str3 are
     * equal, the map holds i3.
     */
    public static void putFourEntries(int i, HashMap hashMap, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        hashMap.put(str, Integer.valueOf(i));
        hashMap.put(str2, Integer.valueOf(i2));
        hashMap.put(str3, Integer.valueOf(i3));
        hashMap.put(str4, Integer.valueOf(i4));
    }

    public static void applyPhotoEditorBackground(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, Resources resources, int colorRes, LinearLayout linearLayout) {
        // The two-argument getColor resolves theme attributes against the given activity's theme
        // and needs API level 23 or newer.
        linearLayout.setBackgroundColor(resources.getColor(colorRes, customPhotoFrameEditorActivity.getTheme()));
    }

    public static void applyPhotoEditorNewBackground(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew, Resources resources, int colorRes, View linearLayout) {
        linearLayout.setBackgroundColor(resources.getColor(colorRes, customPhotoFrameEditorActivityNew.getTheme()));
    }

    /** applyPhotoEditorNewBackground under the name PhotoFrameClickHandler calls (64 tab-colour calls). */
    public static void applyBackgroundColor(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew, Resources resources, int colorRes, View linearLayout) {
        applyPhotoEditorNewBackground(customPhotoFrameEditorActivityNew, resources, colorRes, linearLayout);
    }

    public static void applySaveEditorBackground(CustomSaveEditorActivity customSaveEditorActivity, Resources resources, int colorRes, View linearLayout) {
        linearLayout.setBackgroundColor(resources.getColor(colorRes, customSaveEditorActivity.getTheme()));
    }

    public static void applyVideoEditorBackground(Custom_VidAct2_Editor custom_VidAct2_Editor, Resources resources, int colorRes, LinearLayout linearLayout) {
        linearLayout.setBackgroundColor(resources.getColor(colorRes, custom_VidAct2_Editor.getTheme()));
    }

    /**
     * The editors' background-removal preview (layout_background_remove_preview), shown: the picture, the available
     * credits, Buy more, Remove background (its listener made from the layout's shimmer and button) and Use this.
     */
    public static AlertDialog showBackgroundRemovePreview(Activity activity, Uri picture, String credits, View.OnClickListener buyMore, Function2<ShimmerFrameLayout, LinearLayout, View.OnClickListener> removeBackground, View.OnClickListener useThis) {
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_background_remove_preview, null);
        LinearLayout linearBgRemove = layout.findViewById(R.id.linearBgRemove);
        ShimmerFrameLayout shimmer = layout.findViewById(R.id.simmmerlayout);
        // The manual-background option is hidden, so this preview offers only the automatic
        // removal.
        layout.findViewById(R.id.linearManualBg).setVisibility(View.GONE);
        ((ImageView) layout.findViewById(R.id.ivBackground)).setImageURI(picture);
        ((TextView) layout.findViewById(R.id.tvbgRemoveCredit)).setText(activity.getString(R.string.lbl_bg_remove_available_credit) + " " + credits);
        layout.findViewById(R.id.tvbuymore).setOnClickListener(buyMore);
        // removeBackground runs once, while the dialog is built, and receives the shimmer and the
        // button so its listener can drive them.
        linearBgRemove.setOnClickListener(removeBackground.invoke(shimmer, linearBgRemove));
        layout.findViewById(R.id.linearUsethis).setOnClickListener(useThis);
        // Cancelable, so back or an outside tap closes it; the shown dialog is returned so the
        // caller can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).setCancelable(true).create();
        dialog.show();
        return dialog;
    }

    /**
     * The post with its song: the image saved as Pictures/ObbeLio/imageName.jpg and the picked song
     * (files/customaudio.mp3) made one mp4 beside it, as long as the song's whole seconds (the editor's
     * "durationTime", as the frame editor's createVideo gives them); null where that fails.
     */
    public static File songPost(Context context, String imageName, String seconds) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ObbeLio");
        File out = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        // Example: seconds "30" adds " -t 30", while null, "", "0" or "3.5" add nothing. In that
        // case -shortest stops at the audio's end, because -loop 1 repeats the image without end.
        String command = "-y -loop 1 -i '" + new File(dir, imageName + ".jpg").getAbsolutePath() + "' -i '"
                + new File(context.getFilesDir(), "customaudio.mp3").getAbsolutePath() + "' -c:v libx264 -tune stillimage"
                + " -c:a aac -b:a 192k -pix_fmt yuv420p" + (seconds != null && seconds.matches("0*[1-9][0-9]*") ? " -t " + seconds : "") + " -shortest '" + out.getAbsolutePath() + "'";
        // execute blocks until FFmpeg finishes; a missing return code counts as failure.
        ReturnCode code = FFmpegKit.execute(command).getReturnCode();
        // Success needs code 0 and a non-empty file; a file that was never written has length 0,
        // so it also yields null.
        return code != null && code.value == 0 && out.length() > 0 ? out : null;
    }

    public static MultipartBody.Part submitFile(File file, MultipartBody.Part.Companion multipartPartCompanion, String str, RequestBody fileRequestBody) {
        String name = file.getName();
        multipartPartCompanion.getClass();
        // The part's form field name is str, and its filename is the file's own name.
        return MultipartBody.Part.createFormData(str, name, fileRequestBody);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's component list unchanged.
        return componentRegistrar.getComponents();
    }

    public static String getEntityTypeName(int i) {
        // 1 gives URL, 2 HASHTAG, 3 MENTION and 4 CASHTAG; any other value returns the four-letter
        // string "null", not a null reference.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "CASHTAG" : "MENTION" : "HASHTAG" : "URL";
    }

    public static String getJobStatusName(int i) {
        // 1 gives CREATED, 2 RUNNING, 3 FAILED and 4 COMPLETED; any other value gives "null".
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "COMPLETED" : "FAILED" : "RUNNING" : "CREATED";
    }

    public static String getConstraintName(int i) {
        // 1 gives UNKNOWN, and so on through 8 BASELINE in the order of the nested tests, so 5
        // gives RIGHT; any other value gives "null".
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? "null" : "BASELINE" : "BOTTOM" : "TOP" : "RIGHT" : "LEFT" : "VERTICAL_DIMENSION" : "HORIZONTAL_DIMENSION" : "UNKNOWN";
    }

    public static int mapDisplayMode(int i) {
        // 1 maps to 3, 2 to 1 and 3 to 2; any other input reaches throw null, which throws
        // NullPointerException.
        if (i == 1) {
            return 3;
        }
        if (i != 2) {
            if (i == 3) {
                return 2;
            }
            throw null;
        }
        return 1;
    }

    public static int getTileWidth(int i) {
        // 1 gives 96, 2 gives 384 and 3 gives -1; any other value throws NullPointerException.
        if (i == 1) {
            return 96;
        }
        if (i != 2) {
            if (i == 3) {
                return -1;
            }
            throw null;
        }
        return 384;
    }

    public static int getTileHeight(int i) {
        // Same cases as getTileWidth, except that 2 gives 512 here.
        if (i == 1) {
            return 96;
        }
        if (i != 2) {
            if (i == 3) {
                return -1;
            }
            throw null;
        }
        return 512;
    }

    public static int hashWithSeed(ArrayList arrayList, int i, int i2) {
        // Int arithmetic wraps on overflow, so a large hash plus i can turn negative before the
        // multiply.
        return (arrayList.hashCode() + i) * i2;
    }

    public static void requireNull(Object obj) {
        // Any non-null argument throws ClassCastException; null returns without effect.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static String getLoadStageName(int stage) {
        // 1 gives INITIALIZE, 2 RESOURCE_CACHE, 3 DATA_CACHE, 4 SOURCE, 5 ENCODE and 6 FINISHED;
        // any other value gives "null".
        return stage != 1 ? stage != 2 ? stage != 3 ? stage != 4 ? stage != 5 ? stage != 6 ? "null" : "FINISHED" : "ENCODE" : "SOURCE" : "DATA_CACHE" : "RESOURCE_CACHE" : "INITIALIZE";
    }

    @Override // com.google.android.exoplayer2.drm.ExoMediaDrm.Provider
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // When the framework DRM cannot be created, the failure is logged and a DummyExoMediaDrm
        // is returned instead of the exception.
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (Exception unused) {
            String valueOf = String.valueOf(uuid);
            // The capacity is the uuid's length plus 53, which covers the 52-character prefix and
            // the final period, so the builder never grows.
            Log.e("FrameworkMediaDrm", new StringBuilder(valueOf.length() + 53).append("Failed to instantiate a FrameworkMediaDrm for uuid: ").append(valueOf).append(".").toString());
            return new DummyExoMediaDrm();
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}

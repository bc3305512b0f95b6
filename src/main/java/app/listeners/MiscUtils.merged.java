/*
 * Static string, map and number helpers, plus implementations of four library callback interfaces.
 * As the ExoPlayer extractor factory it yields an AMR extractor, and as the progressive media
 * factory a MediaParser adapter. The Consumer and transport schedule callbacks do nothing. Request
 * bodies are built with the app's own http types.
 */
package app.listeners;

import android.content.Intent;

import com.obbelio.app.BaseActivity;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.util.Consumer;

import app.editor.view.ComponentView;
import app.http.MediaType;
import app.http.RequestBodies;
import app.http.TextRequestBody;
import app.internal.Intrinsics;
import app.model.CategoryItem;
import app.model.ComponentInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One instance can be passed wherever any of the four interfaces is expected, while the helpers
 * stay static.
 */
public final class MiscUtils implements TransportScheduleCallback, ExtractorsFactory, Consumer, ProgressiveMediaExtractor.Factory {
    public static int getImageWidth(CategoryItem categoryItem) {
        Integer image_width = categoryItem.getImage_width();
        Intrinsics.checkNotNull(image_width);
        return image_width.intValue();
    }

    /**
     * Replaces any entry for key with value and hands back result untouched, so both happen in one
     * expression.
     */
    public static Character putCharAndReturn(char value, HashMap map, Character key, char result) {
        map.put(key, value);
        return result;
    }

    /**
     * The builder is presized to capacity. For example (16, "page", 3) yields "page3".
     */
    public static String concatIntStringInt(int capacity, String s1, int i) {
        return new StringBuilder(capacity).append(s1).append(i).toString();
    }

    public static String concatThreeStrings(int capacity, String s1, String s2, String s3) {
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).toString();
    }

    public static String integerToString(Integer value) {
        Intrinsics.checkNotNull(value);
        return String.valueOf(value.intValue());
    }

    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    /**
     * The appended text remains in sb after the call.
     */
    public static String appendBoolChar(StringBuilder sb, Boolean b, char c) {
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendObjectString(StringBuilder sb, Object obj, String s) {
        sb.append(obj);
        sb.append(s);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * Gives back the builder itself, so appending can go on.
     */
    public static StringBuilder buildFourStrings(int capacity, String s1, String s2, String s3, String s4) {
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4);
    }

    public static StringBuilder buildTwoStrings(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    /**
     * Puts list under key, replacing any earlier list, and starts a new list whose only element is
     * item.
     */
    public static ArrayList putListAndCreateList(int key, HashMap map, ArrayList list, int capacity, String item) {
        map.put(key, list);
        ArrayList newList = new ArrayList(capacity);
        newList.add(item);
        return newList;
    }

    /**
     * The body holds str3, and its media type is parsed from str2 by the app's http types.
     */
    public static TextRequestBody createRoute(String str, String str2, String str3) {
        Intrinsics.checkNotNull(str);
        MediaType mediaType = MediaType.MediaTypeCompanion.parse(str2);
        return RequestBodies.RequestBodyFactory.create(str3, mediaType);
    }

    /**
     * num is checked before the launch, and its int value becomes the request code.
     */
    public static void startActivityWithCode(Integer num, BaseActivity baseActivity, Intent intent) {
        Intrinsics.checkNotNull(num);
        baseActivity.startActivityForResult(intent, num.intValue());
    }

    public static void invokeWithCode(Integer num, ComponentView componentView, ComponentInfo info, int width, int height, int x) {
        Intrinsics.checkNotNull(num);
        componentView.placeComponent(info, width, height, x, num);
    }

    public static void appendThreeStrings(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
    }

    public static void appendFourStrings(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * Values outside 1 to 5 return the text "null", not a null reference.
     */
    public static String describePhoneNumberSource(int value) {
        switch (value) {
            case 1: return "FROM_NUMBER_WITH_PLUS_SIGN";
            case 2: return "FROM_NUMBER_WITH_IDD";
            case 3: return "FROM_NUMBER_WITHOUT_PLUS_SIGN";
            case 4: return "FROM_DEFAULT_COUNTRY";
            case 5: return "UNSPECIFIED";
            default: return "null";
        }
    }

    public static String describeDecodeStep(int value) {
        switch (value) {
            case 1: return "INITIALIZE";
            case 2: return "SWITCH_TO_SOURCE_SERVICE";
            case 3: return "DECODE_DATA";
            default: return "null";
        }
    }

    public static String describeOperationType(int value) {
        switch (value) {
            case 1: return "MERGE";
            case 2: return "ADD";
            case 3: return "SUBTRACT";
            case 4: return "INTERSECT";
            case 5: return "EXCLUDE_INTERSECTIONS";
            default: return "null";
        }
    }

    /**
     * Code 4 gives upper-case "NULL", which differs from the default's lower-case "null".
     */
    public static String describeLayerType(int value) {
        switch (value) {
            case 1: return "PRE_COMP";
            case 2: return "SOLID";
            case 3: return "IMAGE";
            case 4: return "NULL";
            case 5: return "SHAPE";
            case 6: return "TEXT";
            case 7: return "UNKNOWN";
            default: return "null";
        }
    }

    /**
     * True for 4 and 5, false for 1 to 3. Any other value reaches throw null, which throws
     * NullPointerException.
     */
    public static boolean isSupportedMode(int value) {
        switch (value) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4: return true;
            case 5: return true;
            default: throw null;
        }
    }

    /**
     * Values outside 1 to 4 reach throw null and throw NullPointerException.
     */
    public static String describeNetworkType(int value) {
        switch (value) {
            case 1: return "wifi";
            case 2: return "cellular";
            case 3: return "bluetooth";
            case 4: return "unknown";
            default: throw null;
        }
    }

    /**
     * No clamping, and max multiplies. For example (5, 2, 10, 1) gives 3*10+1 = 31.
     */
    public static float interpolateValue(float value, float min, float max, float offset) {
        return (value - min) * max + offset;
    }

    /**
     * Truncating integer division after the multiply. For example (3, 10, 4, 1) gives 7+1 = 8.
     * outMax 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int inMax, int outMax, int offset) {
        return (value * inMax) / outMax + offset;
    }

    @Override
    public Extractor[] a() {
        return new Extractor[]{new AmrExtractor()};
    }

    @Override
    public void d(Exception e) {
    }

    @Override
    public void accept(Object obj) {
    }

    @Override
    public ProgressiveMediaExtractor c() {
        return new MediaParserExtractorAdapter();
    }
}

/*
 * Collects static helpers: thin wrappers over intent building, layout inflation, text and string
 * formatting, bitmap compositing and set filling. It also holds lookups between offsets and
 * indexes, and between int codes and name strings. The instance side serves as an ExoPlayer
 * listener event and as an extractors factory that returns no extractors.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import imaging.BitmapCompositor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.model.CategoryItem;
import app.model.GreetingItem;
import kotlin.jvm.internal.Intrinsics;

public final class MiscUtils2 implements ListenerSet.Event, ExtractorsFactory {
    /**
     * Takes the magnitude of f before subtracting, e.g. f = -3, f2 = 5 gives |5 - 3| = 2, while f
     * = 3, f2 = -5 gives |-5 - 3| = 8.
     */
    public static float absDifference(float f, float f2) {
        return Math.abs(f2 - Math.abs(f));
    }

    /**
     * A null height throws before unboxing; the width helper below keeps the same rule.
     */
    public static int getImageHeight(CategoryItem item) {
        Integer image_height = item.getImage_height();
        Intrinsics.checkNotNull(image_height);
        return image_height;
    }

    public static int getImageWidth(GreetingItem greetingItem) {
        Integer image_width = greetingItem.getImage_width();
        Intrinsics.checkNotNull(image_width);
        return image_width;
    }

    /**
     * String.valueOf turns a null string into "null", so lengthPlus(null, 1) is 5.
     */
    public static int lengthPlus(String str, int i) {
        return String.valueOf(str).length() + i;
    }

    public static Intent newExtraIntent(Context context, Class<?> cls, String str, String str2) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(str, str2);
        return intent;
    }

    /**
     * str is the name reported if viewGroup is null. The context comes from viewGroup, but the
     * view is attached to viewGroup2 only when z is true.
     */
    public static View inflateView(ViewGroup viewGroup, String str, int i, ViewGroup viewGroup2, boolean z) {
        Intrinsics.checkNotNullParameter(viewGroup, str);
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
    }

    public static FieldDescriptor buildFieldDescriptor(AtProtobuf atProtobuf, FieldDescriptor.Builder builder) {
        builder.withProperty(atProtobuf.build());
        return builder.build();
    }

    /**
     * A null text becomes the string "null".
     */
    public static String getTextString(AppCompatEditText appCompatEditText) {
        Intrinsics.checkNotNull(appCompatEditText);
        return String.valueOf(appCompatEditText.getText());
    }

    public static String appendIntString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * The list is appended by its toString, e.g. [a, b] followed by the char.
     */
    public static String appendListChar(StringBuilder sb, ArrayList arrayList, char c) {
        sb.append(arrayList);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Only the first i elements become format arguments; if i exceeds the array length the extra
     * arguments are null. str2 is the name reported if the result is null.
     */
    public static String formatString(Object[] objArr, int i, String str, String str2) {
        String format = String.format(str, Arrays.copyOf(objArr, i));
        Intrinsics.checkNotNullExpressionValue(format, str2);
        return format;
    }

    /**
     * Draws into bitmap, which must be mutable or the Canvas constructor throws.
     */
    public static void drawBitmapOnCanvas(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, int i) {
        BitmapCompositor.compose(bitmap2, bitmap3, new Canvas(bitmap), i);
    }

    /**
     * Duplicates collapse, so the set may grow by fewer than four.
     */
    public static void addAllToSet(HashSet hashSet, String str, String str2, String str3, String str4) {
        hashSet.add(str);
        hashSet.add(str2);
        hashSet.add(str3);
        hashSet.add(str4);
    }

    /**
     * Throws NullPointerException if the intent has no extras or the key is absent, since
     * getString then yields null.
     */
    public static boolean extraEquals(CropActivityTwoBusiness cropActivityTwoBusiness, String str, String str2) {
        return cropActivityTwoBusiness.getIntent().getExtras().getString(str).equals(str2);
    }

    public MiscUtils2(AnalyticsListener.EventTime eventTime, long l) {}

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[0];
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    // Maps an offset (-16..48 in steps of 8) to its index 1..9; anything else gives 10.
    public static int indexOfOffset(int i) {
        if (i == -16) {
            return 1;
        }
        if (i == -8) {
            return 2;
        }
        if (i == 0) {
            return 3;
        }
        if (i == 8) {
            return 4;
        }
        if (i == 16) {
            return 5;
        }
        if (i == 24) {
            return 6;
        }
        if (i == 32) {
            return 7;
        }
        if (i == 40) {
            return 8;
        }
        if (i == 48) {
            return 9;
        }
        return 10;
    }

    /**
     * Inverse of indexOfOffset, e.g. index 6 gives 24. Index 10 gives 56, so an unknown offset
     * such as 5 maps to 10 and back to 56. Any index outside 1..10 throws a NullPointerException
     * through throw null.
     */
    public static int offsetOfIndex(int i) {
        if (i == 1) {
            return -16;
        }
        if (i == 2) {
            return -8;
        }
        if (i == 3) {
            return 0;
        }
        if (i == 4) {
            return 8;
        }
        if (i == 5) {
            return 16;
        }
        if (i == 6) {
            return 24;
        }
        if (i == 7) {
            return 32;
        }
        if (i == 8) {
            return 40;
        }
        if (i == 9) {
            return 48;
        }
        if (i == 10) {
            return 56;
        }
        throw null;
    }

    /**
     * Passes 1 and 2 through unchanged; any other value throws a NullPointerException.
     */
    public static int requireFlag(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        throw null;
    }

    /**
     * Int arithmetic may overflow and wrap; e.g. "a" hashes to 97, so hashCombine("a", 3, 31) is
     * (97 + 3) * 31 = 3100.
     */
    public static int hashCombine(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Codes 1 to 5 map to names; anything else returns the text "null", not a null reference.
     */
    public static String phoneErrorName(int i) {
        return i == 1 ? "INVALID_COUNTRY_CODE" : i == 2 ? "NOT_A_NUMBER" : i == 3 ? "TOO_SHORT_AFTER_IDD" : i == 4 ? "TOO_SHORT_NSN" : i == 5 ? "TOO_LONG" : "null";
    }

    /**
     * Codes 1 to 4 map to names; others give the text "null".
     */
    public static String logPriorityName(int i) {
        return i == 1 ? "LOW" : i == 2 ? "MEDIUM" : i == 3 ? "HIGH" : i == 4 ? "IMMEDIATE" : "null";
    }

    /**
     * Codes 1 to 10 map to names in order; others give the text "null".
     */
    public static String ffmpegLogLevelName(int i) {
        return i == 1 ? "AV_LOG_STDERR" : i == 2 ? "AV_LOG_QUIET" : i == 3 ? "AV_LOG_PANIC" : i == 4 ? "AV_LOG_FATAL" : i == 5 ? "AV_LOG_ERROR" : i == 6 ? "AV_LOG_WARNING" : i == 7 ? "AV_LOG_INFO" : i == 8 ? "AV_LOG_VERBOSE" : i == 9 ? "AV_LOG_DEBUG" : i == 10 ? "AV_LOG_TRACE" : "null";
    }
}

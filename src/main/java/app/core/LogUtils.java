/*
 * Wraps android.util.Log so that null or empty messages are never logged, and offers a helper that
 * hides every other character of a string. A nested throwable carries an origin exception, a
 * message and a cause, and renders itself from the origin's class name.
 */
package app.core;

import android.support.v4.media.b_2;
import android.text.TextUtils;
import android.util.Log;

import app.listeners.MiscUtils;

import java.util.regex.Pattern;

public final class LogUtils {
  public static final int CODE;

  public static final class ChainedException extends Throwable {
    private static final long serialVersionUID = 7129050843360571879L;
    public String message;
    public Throwable cause;
    public Throwable origin;

    /**
     * Returns "" when origin is null and the origin's class name when message is null. Otherwise
     * it builds the result from the class-name prefix and the message, and returns a message that
     * already begins with that prefix as is.
     */
    @Override
    public final String toString() {
      if (origin == null) {
        return "";
      }
      String name = origin.getClass().getName();
      if (message != null) {
        String concatStrings = MiscUtils.concatStrings(name, ": ");
        if (!message.startsWith(concatStrings)) {
          name = b_2.stringBuilderOf(concatStrings).append(message).toString();
        } else {
          name = message;
        }
      }
      return name;
    }

    @Override
    public final Throwable getCause() {
      // A cause pointing at this object is reported as no cause, which keeps cause-chain walks
      // from looping on itself.
      return cause == this ? null : cause;
    }

    @Override
    public final String getMessage() {
      return message;
    }

    public ChainedException(Throwable origin) {
      this.origin = origin;
    }
  }

  static {
    CODE = 0;
    Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");
  }

  /**
   * Null or empty input yields an empty string, never null; the builder starts at capacity 512.
   */
  public static String buildMessage(String str) {
    StringBuilder sb = new StringBuilder(512);
    if (!TextUtils.isEmpty(str)) {
      sb.append(str);
    }
    return sb.toString();
  }

  public static void logError(String tag, String str) {
    if (!TextUtils.isEmpty(str)) {
      Log.e(tag, buildMessage(str));
    }
  }

  public static void logInfo(String tag, String str) {
    if (!TextUtils.isEmpty(str)) {
      Log.i(tag, buildMessage(str));
    }
  }

  public static void logWarning(String tag, String str) {
    if (!TextUtils.isEmpty(str)) {
      Log.w(tag, buildMessage(str));
    }
  }

  /**
   * Replaces the characters at even indices with '*', so "abcde" becomes "*b*d*". Null or empty
   * input is returned unchanged.
   */
  public static String maskEvenChars(String str) {
    if (TextUtils.isEmpty(str)) {
      return str;
    }
    char[] charArray = str.toCharArray();
    for (int i = 0; i < charArray.length; i++) {
      if (i % 2 == 0) {
        charArray[i] = '*';
      }
    }
    return new String(charArray);
  }
}

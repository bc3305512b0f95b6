/*
 * Handles both ends of a download for CustomSaveEditorActivity. On success it dismisses the
 * progress dialog, reads customJson.json from the activity's files directory, parses it with Gson
 * into DynamicFrameListItem objects, appends them to the activity's frames list and copies sizes
 * and flags from index 0 into activity fields. A labeled block then picks canvas sizes and a dp
 * margin from the activity's baseSize tier and the frame's pixel height and width, applies the
 * margin to canvasFrame when a listed size matched, and finally queues a SaveEditorRunnable on the
 * UI thread after every field is written. On a download error it only dismisses the dialog.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.widget.FrameLayout;

import androidx.appcompat.widget.r0_2;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import app.model.DynamicFrameListItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import app.anim.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * The handler keeps no state of its own beyond its two references; every result is written into
 * public fields of the activity, so whatever runs after onDownloadComplete reads them there.
 */
public final class DownloadCompleteHandler implements OnDownloadListener {
    /**
     * Dismissed at the start of both callbacks, so it closes whether the download succeeds, fails,
     * or the later file reading and parsing throws.
     */
    public final ProgressDialog progressDialog;
    /**
     * Target of every write here: the frames list, the size fields, the flags, the canvasFrame
     * margins, and the thread used for the closing runnable.
     */
    public final CustomSaveEditorActivity activity;

    @Override
    public final void onDownloadComplete() {
        // Everything from the dismiss to the runOnUiThread call sits in one try, so any Throwable,
        // including the checked IOException that FileReader can throw, leaves through rethrow
        // unchanged instead of being declared or wrapped.
        try {
            // Pixel margin for canvasFrame. Every path through frameSize that leaves applyMargins
            // true assigns it from BitmapUtils.dpToPx first, so the starting 0 is never passed to
            // setViewMargins.
            int height = 0;
            // Stays true when the canvas frame gets new side margins
            boolean applyMargins = true;
            ProgressDialog progressDialog = this.progressDialog;
            // Closed before any file work, so a failure while reading or parsing never leaves the
            // dialog on screen.
            progressDialog.dismiss();
            // The JSON is looked up under this fixed name in the app's internal files directory;
            // if it is absent, FileReader throws FileNotFoundException, which the catch passes on
            // as is.
            File file = new File(this.activity.getFilesDir(), "customJson.json");
            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            StringBuilder builder = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                builder.append(readLine);
                // Puts back the line break that readLine strips, so tokens that ended and began on
                // separate lines stay apart in the joined text.
                builder.append("\n");
            }
            bufferedReader.close();
            String json = builder.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            // The anonymous TypeToken subclass keeps the ArrayList<DynamicFrameListItem> element
            // type at runtime so Gson builds items of that class. An empty file makes fromJson
            // return null, and the checkNotNull below then throws before frames is changed.
            ArrayList frameList = (ArrayList) new Gson().fromJson(json, new TypeToken<ArrayList<DynamicFrameListItem>>() {
            }.getType());
            ArrayList arrayList = this.activity.frames;
            Intrinsics.checkNotNull(arrayList);
            Intrinsics.checkNotNull(frameList);
            // Appends rather than replaces: if frames already held items, index 0 used below is an
            // older entry and not the first parsed one. Both lists must be non-null, or the checks
            // just above throw.
            arrayList.addAll(frameList);
            // heightParam keeps item 0's main_image_width as text, while alpha and angle get the
            // same width parsed as a float and truncated, so "2480" gives 2480 and "2480.9" also
            // gives 2480.
            this.activity.heightParam = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_width();
            String mainImageWidth = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_width();
            Intrinsics.checkNotNull(mainImageWidth);
            this.activity.alpha = (int) Float.parseFloat(mainImageWidth);
            mainImageWidth = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_width();
            Intrinsics.checkNotNull(mainImageWidth);
            this.activity.angle = (int) Float.parseFloat(mainImageWidth);
            // heightText, layerIndex and screenHeight take main_image_height the same way. The
            // size table below compares the two strings with Integer.parseInt, which throws
            // NumberFormatException on text like "3508.0" even though parseFloat above accepted
            // it.
            this.activity.heightText = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_height();
            String mainImageHeight = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_height();
            Intrinsics.checkNotNull(mainImageHeight);
            this.activity.layerIndex = (int) Float.parseFloat(mainImageHeight);
            mainImageHeight = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_height();
            Intrinsics.checkNotNull(mainImageHeight);
            this.activity.screenHeight = (int) Float.parseFloat(mainImageHeight);
            this.activity.defaultFrameImage = String.valueOf(((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getFrame_image());
            Boolean json_political = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getJson_political();
            Intrinsics.checkNotNull(json_political);
            // Unboxed to a primitive after the null check, so a null json_political throws here
            // rather than becoming false.
            this.activity.isAltMode = json_political;
            Integer is_custom = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).is_custom();
            Intrinsics.checkNotNull(is_custom);
            // frameIndex takes is_custom as a plain int; a null value throws at the check above.
            this.activity.frameIndex = is_custom;
            Integer value_of_last_order = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getValue_of_last_order();
            Intrinsics.checkNotNull(value_of_last_order);
            // orderCounter starts two past the stored last order, for example value_of_last_order
            // 5 gives 7; a null value throws at the check above.
            this.activity.orderCounter = value_of_last_order.intValue() + 2;
            // Read once and truncated to int in each test below, so 1080.7f counts as exactly
            // 1080, 1079.9f falls into the below-1080 branch, and a NaN base size casts to 0 and
            // also lands below 1080.
            float baseSize = this.activity.baseSize;
            // Picks the canvas size and side margin from the base size and the frame's pixel size
            frameSize:
            {
                // Three tiers: above 1080, exactly 1080 and below 1080. Each tier tests the same
                // eight height-by-width pairs in the same order, then a 2048 by 2048 square, then
                // a fallback; the first match wins because every match breaks out of frameSize.
                if (((int) baseSize) >= 1080) {
                    // Above 1080 the eight listed pairs set angle and alpha to 1390 or 1175 and
                    // the margin to 10, 49 or 37 dp; the fallback uses 1440 whatever the exact
                    // base size, whether 1200 or 2160.
                    if (((int) baseSize) > 1080) {
                        String heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        // heightText carries main_image_height and heightParam carries
                        // main_image_width, so this pair means a frame 3508 pixels high and 2480
                        // wide.
                        if (Integer.parseInt(heightText) == 3508) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 2480) {
                                // Worked case: base size 1440 with a 3508 by 2480 frame sets
                                // layerIndex and screenHeight to 1966, angle and alpha to 1390,
                                // and a 10 dp margin.
                                this.activity.layerIndex = 1966;
                                this.activity.angle = 1390;
                                this.activity.alpha = 1390;
                                // screenHeight copies layerIndex, and angle and alpha get the same
                                // literal, in every case of all three tiers including the
                                // fallbacks, so these two pairs always end the block equal.
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 10);
                                // Leaving the block here skips the remaining checks and the
                                // fallback, with applyMargins still true and height already set.
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 2550) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 3300) {
                                this.activity.layerIndex = 1074;
                                this.activity.angle = 1390;
                                this.activity.alpha = 1390;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 10);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 3300) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 2550) {
                                this.activity.layerIndex = 1798;
                                this.activity.angle = 1390;
                                this.activity.alpha = 1390;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 10);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 3360) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 2160) {
                                this.activity.layerIndex = 2162;
                                this.activity.angle = 1390;
                                this.activity.alpha = 1390;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 10);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 2160) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 3360) {
                                // Swapping the sides of the previous pair changes the result a
                                // lot: a 2160-high, 3360-wide frame gets layerIndex 758, the 1175
                                // value and a 49 dp margin, against 2162, 1390 and 10 dp for 3360
                                // by 2160.
                                this.activity.layerIndex = 758;
                                this.activity.angle = 1175;
                                this.activity.alpha = 1175;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 49);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 3840) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 2160) {
                                this.activity.layerIndex = 2088;
                                this.activity.angle = 1175;
                                this.activity.alpha = 1175;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 49);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 1800) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 3150) {
                                this.activity.layerIndex = 794;
                                this.activity.angle = 1390;
                                this.activity.alpha = 1390;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 10);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 3150) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 1800) {
                                this.activity.layerIndex = 2061;
                                this.activity.angle = 1175;
                                this.activity.alpha = 1175;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 37);
                                break frameSize;
                            }
                        }
                        // Reloads all six fields from index 0 of frames, so the square check and
                        // the fallback start from the frame's own sizes.
                        this.activity.heightParam = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_width();
                        mainImageWidth = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_width();
                        Intrinsics.checkNotNull(mainImageWidth);
                        this.activity.alpha = (int) Float.parseFloat(mainImageWidth);
                        mainImageWidth = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_width();
                        Intrinsics.checkNotNull(mainImageWidth);
                        this.activity.angle = (int) Float.parseFloat(mainImageWidth);
                        this.activity.heightText = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_height();
                        mainImageHeight = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_height();
                        Intrinsics.checkNotNull(mainImageHeight);
                        this.activity.layerIndex = (int) Float.parseFloat(mainImageHeight);
                        mainImageHeight = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_height();
                        Intrinsics.checkNotNull(mainImageHeight);
                        this.activity.screenHeight = (int) Float.parseFloat(mainImageHeight);
                        String heightParam = this.activity.heightParam;
                        Intrinsics.checkNotNull(heightParam);
                        // A 2048 by 2048 frame is tested only after the eight pairs fail; above
                        // 1080 it sets all four size fields to 1390 with an 8 dp margin.
                        if (Integer.parseInt(heightParam) == 2048) {
                            heightText = this.activity.heightText;
                            Intrinsics.checkNotNull(heightText);
                            if (Integer.parseInt(heightText) == 2048) {
                                this.activity.layerIndex = 1390;
                                this.activity.angle = 1390;
                                this.activity.alpha = 1390;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 8);
                                break frameSize;
                            }
                        }
                        // Fallback for any size not listed: fixed sizes replace the values parsed
                        // from the frame, so for example a 1000 by 1000 frame ends with layerIndex
                        // 1365 and angle 1440.
                        this.activity.layerIndex = 1365;
                        this.activity.angle = 1440;
                        this.activity.alpha = 1440;
                        this.activity.screenHeight = this.activity.layerIndex;
                        // With this false, setViewMargins is skipped and canvasFrame keeps
                        // whatever margins it already had.
                        applyMargins = false;
                    } else {
                        // Exactly 1080: the same pairs with smaller values, 1040 or 880 for angle
                        // and alpha and 8 or 37 dp margins, where 1040 always comes with 8 dp and
                        // 880 with 37 dp.
                        String heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 3508) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 2480) {
                                // Worked case: base size 1080 with a 3508 by 2480 frame gives
                                // layerIndex and screenHeight 1471, angle and alpha 1040, and an 8
                                // dp margin.
                                this.activity.layerIndex = 1471;
                                this.activity.angle = 1040;
                                this.activity.alpha = 1040;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 8);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 2550) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 3300) {
                                this.activity.layerIndex = 803;
                                this.activity.angle = 1040;
                                this.activity.alpha = 1040;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 8);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 3300) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 2550) {
                                this.activity.layerIndex = 1345;
                                this.activity.angle = 1040;
                                this.activity.alpha = 1040;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 8);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 3360) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 2160) {
                                this.activity.layerIndex = 1617;
                                this.activity.angle = 1040;
                                this.activity.alpha = 1040;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 8);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 2160) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 3360) {
                                // The 2160-high, 3360-wide frame again gets the smallest
                                // layerIndex of this tier, 567, with 880 and a 37 dp margin.
                                this.activity.layerIndex = 567;
                                this.activity.angle = 880;
                                this.activity.alpha = 880;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 37);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 3840) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 2160) {
                                this.activity.layerIndex = 1564;
                                this.activity.angle = 880;
                                this.activity.alpha = 880;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 37);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 1800) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 3150) {
                                this.activity.layerIndex = 594;
                                this.activity.angle = 1040;
                                this.activity.alpha = 1040;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 8);
                                break frameSize;
                            }
                        }
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 3150) {
                            String heightParam = this.activity.heightParam;
                            Intrinsics.checkNotNull(heightParam);
                            if (Integer.parseInt(heightParam) == 1800) {
                                this.activity.layerIndex = 1543;
                                this.activity.angle = 880;
                                this.activity.alpha = 880;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 37);
                                break frameSize;
                            }
                        }
                        // Same reload as in the upper tier, so the square check here also reads
                        // the frame's own sizes.
                        this.activity.heightParam = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_width();
                        mainImageWidth = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_width();
                        Intrinsics.checkNotNull(mainImageWidth);
                        this.activity.alpha = (int) Float.parseFloat(mainImageWidth);
                        mainImageWidth = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_width();
                        Intrinsics.checkNotNull(mainImageWidth);
                        this.activity.angle = (int) Float.parseFloat(mainImageWidth);
                        this.activity.heightText = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_height();
                        mainImageHeight = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_height();
                        Intrinsics.checkNotNull(mainImageHeight);
                        this.activity.layerIndex = (int) Float.parseFloat(mainImageHeight);
                        mainImageHeight = ((DynamicFrameListItem) r0_2.elementAt(this.activity.frames, 0)).getMain_image_height();
                        Intrinsics.checkNotNull(mainImageHeight);
                        this.activity.screenHeight = (int) Float.parseFloat(mainImageHeight);
                        String heightParam = this.activity.heightParam;
                        Intrinsics.checkNotNull(heightParam);
                        // The 1080 square case sets all four size fields to 1040 with an 8 dp
                        // margin.
                        if (Integer.parseInt(heightParam) == 2048) {
                            heightText = this.activity.heightText;
                            Intrinsics.checkNotNull(heightText);
                            if (Integer.parseInt(heightText) == 2048) {
                                this.activity.layerIndex = 1040;
                                this.activity.angle = 1040;
                                this.activity.alpha = 1040;
                                this.activity.screenHeight = this.activity.layerIndex;
                                height = BitmapUtils.dpToPx(this.activity, 8);
                                break frameSize;
                            }
                        }
                        // Fallback at 1080: layerIndex and screenHeight 1024, angle and alpha
                        // 1080, and no margin change.
                        this.activity.layerIndex = 1024;
                        this.activity.angle = 1080;
                        this.activity.alpha = 1080;
                        this.activity.screenHeight = this.activity.layerIndex;
                        applyMargins = false;
                    }
                } else {
                    // Below 1080, including a zero or negative base size: angle and alpha take 580
                    // or 695, and 695 always comes with 8 dp while 580 comes with 37 dp. This tier
                    // has no reload step before the square check, so the fields still hold the
                    // values parsed from index 0 there.
                    String heightText = this.activity.heightText;
                    Intrinsics.checkNotNull(heightText);
                    if (Integer.parseInt(heightText) == 3508) {
                        String heightParam = this.activity.heightParam;
                        Intrinsics.checkNotNull(heightParam);
                        if (Integer.parseInt(heightParam) == 2480) {
                            // Worked case: base size 720 with a 3508 by 2480 frame gives
                            // layerIndex and screenHeight 820, angle and alpha 580, and a 37 dp
                            // margin.
                            this.activity.layerIndex = 820;
                            this.activity.angle = 580;
                            this.activity.alpha = 580;
                            this.activity.screenHeight = this.activity.layerIndex;
                            height = BitmapUtils.dpToPx(this.activity, 37);
                            break frameSize;
                        }
                    }
                    heightText = this.activity.heightText;
                    Intrinsics.checkNotNull(heightText);
                    if (Integer.parseInt(heightText) == 2550) {
                        String heightParam = this.activity.heightParam;
                        Intrinsics.checkNotNull(heightParam);
                        if (Integer.parseInt(heightParam) == 3300) {
                            this.activity.layerIndex = 537;
                            this.activity.angle = 695;
                            this.activity.alpha = 695;
                            this.activity.screenHeight = this.activity.layerIndex;
                            height = BitmapUtils.dpToPx(this.activity, 8);
                            break frameSize;
                        }
                    }
                    heightText = this.activity.heightText;
                    Intrinsics.checkNotNull(heightText);
                    if (Integer.parseInt(heightText) == 3300) {
                        String heightParam = this.activity.heightParam;
                        Intrinsics.checkNotNull(heightParam);
                        if (Integer.parseInt(heightParam) == 2550) {
                            this.activity.layerIndex = 899;
                            this.activity.angle = 695;
                            this.activity.alpha = 695;
                            this.activity.screenHeight = this.activity.layerIndex;
                            height = BitmapUtils.dpToPx(this.activity, 8);
                            break frameSize;
                        }
                    }
                    heightText = this.activity.heightText;
                    Intrinsics.checkNotNull(heightText);
                    if (Integer.parseInt(heightText) == 3360) {
                        String heightParam = this.activity.heightParam;
                        Intrinsics.checkNotNull(heightParam);
                        if (Integer.parseInt(heightParam) == 2160) {
                            this.activity.layerIndex = 902;
                            this.activity.angle = 580;
                            this.activity.alpha = 580;
                            this.activity.screenHeight = this.activity.layerIndex;
                            height = BitmapUtils.dpToPx(this.activity, 37);
                            break frameSize;
                        }
                    }
                    heightText = this.activity.heightText;
                    Intrinsics.checkNotNull(heightText);
                    if (Integer.parseInt(heightText) == 2160) {
                        String heightParam = this.activity.heightParam;
                        Intrinsics.checkNotNull(heightParam);
                        if (Integer.parseInt(heightParam) == 3360) {
                            this.activity.layerIndex = 374;
                            this.activity.angle = 580;
                            this.activity.alpha = 580;
                            this.activity.screenHeight = this.activity.layerIndex;
                            height = BitmapUtils.dpToPx(this.activity, 37);
                            break frameSize;
                        }
                    }
                    heightText = this.activity.heightText;
                    Intrinsics.checkNotNull(heightText);
                    if (Integer.parseInt(heightText) == 3840) {
                        String heightParam = this.activity.heightParam;
                        Intrinsics.checkNotNull(heightParam);
                        if (Integer.parseInt(heightParam) == 2160) {
                            this.activity.layerIndex = 1031;
                            this.activity.angle = 580;
                            this.activity.alpha = 580;
                            this.activity.screenHeight = this.activity.layerIndex;
                            height = BitmapUtils.dpToPx(this.activity, 37);
                            break frameSize;
                        }
                    }
                    heightText = this.activity.heightText;
                    Intrinsics.checkNotNull(heightText);
                    if (Integer.parseInt(heightText) == 1800) {
                        String heightParam = this.activity.heightParam;
                        Intrinsics.checkNotNull(heightParam);
                        if (Integer.parseInt(heightParam) == 3150) {
                            this.activity.layerIndex = 397;
                            this.activity.angle = 695;
                            this.activity.alpha = 695;
                            this.activity.screenHeight = this.activity.layerIndex;
                            height = BitmapUtils.dpToPx(this.activity, 8);
                            break frameSize;
                        }
                    }
                    heightText = this.activity.heightText;
                    Intrinsics.checkNotNull(heightText);
                    if (Integer.parseInt(heightText) == 3150) {
                        String heightParam = this.activity.heightParam;
                        Intrinsics.checkNotNull(heightParam);
                        if (Integer.parseInt(heightParam) == 1800) {
                            this.activity.layerIndex = 1017;
                            this.activity.angle = 580;
                            this.activity.alpha = 580;
                            this.activity.screenHeight = this.activity.layerIndex;
                            height = BitmapUtils.dpToPx(this.activity, 37);
                            break frameSize;
                        }
                    }
                    // Square 2048 frame below 1080: all four size fields become 695, with an 8 dp
                    // margin.
                    String heightParam = this.activity.heightParam;
                    Intrinsics.checkNotNull(heightParam);
                    if (Integer.parseInt(heightParam) == 2048) {
                        heightText = this.activity.heightText;
                        Intrinsics.checkNotNull(heightText);
                        if (Integer.parseInt(heightText) == 2048) {
                            this.activity.layerIndex = 695;
                            this.activity.angle = 695;
                            this.activity.alpha = 695;
                            this.activity.screenHeight = this.activity.layerIndex;
                            height = BitmapUtils.dpToPx(this.activity, 8);
                            break frameSize;
                        }
                    }
                    // Fallback below 1080: layerIndex and screenHeight 683, angle and alpha 720.
                    // Across the three tiers the fallback angle is 1440, 1080 or 720, and none of
                    // the fallbacks touches the margins.
                    this.activity.layerIndex = 683;
                    this.activity.angle = 720;
                    this.activity.alpha = 720;
                    this.activity.screenHeight = this.activity.layerIndex;
                    applyMargins = false;
                }
            }
            // Only the listed sizes reach setViewMargins, so height here was always set by dpToPx
            // in the matching case.
            if (applyMargins) {
                CustomSaveEditorActivity customSaveEditorActivity = this.activity;
                FrameLayout frameLayout = customSaveEditorActivity.canvasFrame;
                Intrinsics.checkNotNull(frameLayout);
                // canvasFrame must be non-null by now; if it is null, checkNotNull throws and the
                // runnable below is never queued.
                customSaveEditorActivity.setViewMargins(frameLayout, height, 0, height, 0);
            }
            CustomSaveEditorActivity customSaveEditorActivity = this.activity;
            // Queued last, after frames and every size field are written, so the runnable reads
            // the final values. runOnUiThread runs it at once when this already is the UI thread,
            // and posts it otherwise.
            customSaveEditorActivity.runOnUiThread(new SaveEditorRunnable(customSaveEditorActivity, 8));
        } catch (Throwable thrown) {
            // rethrow throws the same object itself, so this outer throw never executes; callers
            // see the original exception type, such as FileNotFoundException, JsonSyntaxException
            // from Gson or NumberFormatException.
            throw rethrow(thrown);
        }
    }

    /**
     * Both arguments are stored as given; the activity's fields, baseSize included, are read only
     * when a callback fires, so the results reflect the activity at that moment.
     */
    public DownloadCompleteHandler(ProgressDialog progressDialog, CustomSaveEditorActivity customSaveEditorActivity) {
        this.progressDialog = progressDialog;
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final void onError(Error error) {
        // Runs before the dismiss, so a null error throws and leaves the dialog showing.
        Intrinsics.checkNotNullParameter(error, "error");
        // The failure path touches nothing else: frames, the size fields and canvasFrame stay as
        // they were, and no runnable is queued.
        this.progressDialog.dismiss();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check happens and any Throwable, checked
        // or not, is thrown as is; at the call site T is inferred as RuntimeException, so
        // onDownloadComplete needs no throws clause.
        throw (T) thrown;
    }
}

/*
 * Parses a saved design with Gson, loads its one text entry into a TextStickerView and its one
 * sticker entry into a ComponentView, then serializes what each view hands back and parses that
 * again. Only values that survive both the view and a JSON pass are checked. A third test saves
 * ten bitmaps through one ComponentView and checks that each got a separate file. The tests run
 * under Robolectric with a plain Application, so the views get a real Context but not the app's
 * own Application class.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.editor.text.TextStickerView;
import app.editor.view.ComponentView;
import app.model.ComponentInfo;
import app.model.DynamicFrameListItem;
import app.model.TextInfo;

/**
 * A saved design (the JSON the editors upload and reopen) shown on the canvas views and read back:
 * the values the editors save again come out as they went in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DesignJsonRoundTripTest {
    /**
     * Every number is stored as a string, as the model getters return them (text_color "-65536",
     * rotation "15.0"); only is_bg is a JSON number. Both entries share template_id "7", and
     * field_two is an empty string.
     */
    private static final String DESIGN = "{\"template_id\":\"7\",\"textInfoJsonArrayList\":[{\"id\":3,"
            + "\"template_id\":\"7\",\"text\":\"Grand Opening\",\"font_name\":\"fonts/en_roboto_regular.ttf\","
            + "\"text_color\":\"-65536\",\"text_alpha\":\"80\",\"shadow_color\":\"-16777216\",\"shadow_prog\":\"5\","
            + "\"bg_drawable\":\"0\",\"bg_color\":\"-1\",\"bg_alpha\":\"127\",\"pos_x\":\"120.0\",\"pos_y\":\"340.0\","
            + "\"width\":\"400\",\"height\":\"120\",\"rotation\":\"15.0\",\"field_three\":\"R\",\"order\":\"2\","
            + "\"type\":\"text\",\"custom_type\":\"text_info\"}],"
            + "\"componentInfoJsonArrayList\":[{\"template_id\":\"7\",\"type\":\"sticker\",\"pos_x\":\"10\","
            + "\"pos_y\":\"20\",\"width\":\"300\",\"height\":\"200\",\"rotation\":\"0\",\"res_id\":\"a_3\","
            + "\"stc_color\":\"-256\",\"stc_opacity\":\"90\",\"xrotateprog\":\"40\",\"yrotateprog\":\"50\","
            + "\"zrotateprog\":\"170\",\"scale_prog\":\"10\",\"stc_hue\":\"30\",\"colortype\":\"white\","
            + "\"field_two\":\"\",\"order\":\"5\",\"is_bg\":0}]}";

    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    @Test
    public void textReadBackAsSaved() {
        // Gson fills both arrays of DynamicFrameListItem; each test reads index 0, so each array
        // needs at least one entry.
        DynamicFrameListItem design = gson.fromJson(DESIGN, DynamicFrameListItem.class);
        TextStickerView view = new TextStickerView(context);
        view.setTextInfo(design.getTextInfoJsonArrayList().get(0));

        // Writing the view's TextInfo to JSON and parsing it into a fresh object checks the values
        // as a save would write them, not only what the live object holds.
        TextInfo back = gson.fromJson(gson.toJson(view.getTextInfoFrameList()), TextInfo.class);
        assertEquals("Grand Opening", back.getText());
        assertEquals("fonts/en_roboto_regular.ttf", back.getFont_name());
        assertEquals("-65536", back.getText_color());
        assertEquals("80", back.getText_alpha());
        assertEquals("5", back.getShadow_prog());
        assertEquals("-1", back.getBg_color());
        assertEquals("127", back.getBg_alpha());
        // Positions and rotation are parsed before comparing, so "120" and "120.0" both pass; the
        // zero tolerance still demands the exact float.
        assertEquals(120f, Float.parseFloat(back.getPos_x()), 0f);
        assertEquals(340f, Float.parseFloat(back.getPos_y()), 0f);
        assertEquals("400", back.getWidth());
        assertEquals(15f, Float.parseFloat(back.getRotation()), 0f);
        // The gravity (field_three) and what the view itself does not hold stay with the text.
        assertEquals("R", back.getField_three());
        assertEquals("2", back.getOrder());
        assertEquals("7", back.getTemplate_id());
        assertEquals("text_info", back.getCustom_type());
    }

    @Test
    public void stickerReadBackAsSaved() {
        DynamicFrameListItem design = gson.fromJson(DESIGN, DynamicFrameListItem.class);
        ComponentView view = new ComponentView(context);
        view.setComponentInfoNew(design.getComponentInfoJsonArrayList().get(0));

        // The same write-and-parse pass as for text, applied to the sticker the view hands back.
        ComponentInfo back = gson.fromJson(gson.toJson(view.getComponentInfo1()), ComponentInfo.class);
        assertEquals("300", back.getWidth());
        assertEquals("200", back.getHeight());
        assertEquals("a_3", back.getRes_id());
        assertEquals("-256", back.getStc_color());
        assertEquals("90", back.getStc_opacity());
        assertEquals("30", back.getStc_hue());
        assertEquals("40", back.getXrotateprog());
        assertEquals("50", back.getYrotateprog());
        assertEquals("170", back.getZrotateprog());
        assertEquals("white", back.getColortype());
        assertEquals("5", back.getOrder());
        // is_bg is an Integer compared boxed, so a 0 that comes back as null fails here.
        assertEquals(Integer.valueOf(0), back.is_bg());
    }

    /** The pictures a save writes one after another, several within one millisecond, each keep a file of their own. */
    @Test
    public void eachSavedPictureHasItsOwnFile() {
        // saveBitmap returns the path it wrote; the HashSet drops duplicates, so ten distinct
        // paths are needed for a size of 10.
        ComponentView view = new ComponentView(context);
        java.util.Set<String> files = new java.util.HashSet<>();
        for (int i = 0; i < 10; i++) {
            files.add(view.saveBitmap(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
        }
        assertEquals(10, files.size());
        // The folder of any saved file must then list exactly ten entries: no save overwrote
        // another, and the folder held no other files.
        assertEquals(10, new java.io.File(files.iterator().next()).getParentFile().list().length);
    }
}

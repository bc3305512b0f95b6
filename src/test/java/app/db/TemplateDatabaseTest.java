/*
 * Robolectric tests of TemplateDatabase on the application context. The first saves a FREE and a
 * USER template, a text and a sticker, then reads each back through the load methods. The second
 * checks the order of the user list. Each test builds its own TemplateDatabase and expects it to
 * hold only what that test inserts.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.model.ComponentInfo;
import app.model.TextInfo;

/**
 * THUMBNAILMAKER_DB: a template saved is read back with its settings, its texts and its
 * components; only the user's templates (TYPE USER) are listed, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateDatabaseTest {
    @Test
    public void savedTemplateReadsBackWithItsTextsAndComponents() {
        TemplateDatabase database = new TemplateDatabase(RuntimeEnvironment.getApplication());
        OverlayStyle other = new OverlayStyle();
        // backgroundColor carries the type that the listing filters on, so this FREE row must be
        // left out of loadUserTemplates.
        other.backgroundColor = "FREE";
        database.insertTemplate(other);
        OverlayStyle style = new OverlayStyle();
        style.backgroundColor = "USER";
        style.text = "Color";
        style.extra = "ff0000";
        style.imagePath = "2:1";
        style.shadowColor = "/preview.png";
        style.lockState = 1280;
        // The id that insertTemplate returns keys the text and the sticker, and it comes back in
        // layerType.
        long id = database.insertTemplate(style);

        TextInfo text = new TextInfo();
        text.setTemplate_id(String.valueOf(id));
        text.setText("Hello");
        text.setFont_name("");
        text.setText_color("-16777216");
        text.setText_alpha("100");
        text.setShadow_color("0");
        text.setShadow_prog("0");
        text.setBg_drawable("0");
        text.setBg_color("0");
        text.setBg_alpha("255");
        text.setPos_x("12");
        text.setPos_y("34");
        text.setWidth("200");
        text.setHeight("60");
        text.setRotation("0");
        text.setType("TEXT");
        text.setOrder("0");
        text.setXrotateprog("45");
        text.setYrotateprog("45");
        text.setZrotateprog("180");
        text.setCurveprog("0");
        text.setField_one("0");
        database.insertText(text);

        ComponentInfo sticker = new ComponentInfo();
        sticker.setTemplate_id(String.valueOf(id));
        sticker.setPos_x("5.5");
        sticker.setPos_y("6.5");
        sticker.setWidth("80");
        sticker.setHeight("40");
        sticker.setRotation("15.0");
        sticker.setY_rotation("0");
        sticker.setRes_id("star");
        sticker.setType("STICKER");
        sticker.setOrder("1");
        sticker.setStc_color("0");
        sticker.setStc_opacity("100");
        sticker.setXrotateprog("45");
        sticker.setYrotateprog("45");
        sticker.setZrotateprog("180");
        sticker.setScale_prog("10");
        sticker.setStkr_path("");
        sticker.setColortype("colored");
        sticker.setStc_hue("0");
        sticker.setField_one("0");
        database.insertSticker(sticker);

        ArrayList<OverlayStyle> templates = database.loadUserTemplates();
        // One result, not two, shows that the FREE template is filtered out.
        assertEquals(1, templates.size());
        assertEquals(id, templates.get(0).layerType);
        assertEquals("Color", templates.get(0).text);
        assertEquals("ff0000", templates.get(0).extra);
        assertEquals("2:1", templates.get(0).imagePath);
        assertEquals(1280, templates.get(0).lockState);

        ArrayList<TextInfo> texts = database.loadTexts((int) id);
        assertEquals(1, texts.size());
        assertEquals("Hello", texts.get(0).getText());
        // pos_x is compared as a parsed float, so a stored "12" or "12.0" both pass. Width must
        // read back as the exact string "200".
        assertEquals(12f, Float.parseFloat(texts.get(0).getPos_x()), 0f);
        assertEquals("200", texts.get(0).getWidth());

        // Stickers are written as app.model.ComponentInfo but read as the editor view's
        // ComponentInfo, whose fields are numbers parsed from the strings. "5.5" gives 5.5f, "80"
        // gives 80 and "15.0" gives 15f.
        ArrayList<app.editor.view.ComponentInfo> components = database.loadComponents((int) id, "STICKER");
        assertEquals(1, components.size());
        assertEquals("star", components.get(0).resId);
        assertEquals(5.5f, components.get(0).posX, 0f);
        assertEquals(80, components.get(0).width);
        assertEquals(15f, components.get(0).rotation, 0f);
        // Texts belong to their template id: id + 1 has none, so loadTexts gives an empty list.
        assertTrue(database.loadTexts((int) id + 1).isEmpty());
    }

    @Test
    public void userTemplatesAreListedNewestFirst() {
        TemplateDatabase database = new TemplateDatabase(RuntimeEnvironment.getApplication());
        OverlayStyle first = new OverlayStyle();
        first.backgroundColor = "USER";
        long older = database.insertTemplate(first);
        OverlayStyle second = new OverlayStyle();
        second.backgroundColor = "USER";
        long newer = database.insertTemplate(second);
        ArrayList<OverlayStyle> templates = database.loadUserTemplates();
        // The second insert's id must come first, so the list is ordered newest first rather than
        // in insertion order.
        assertEquals(newer, templates.get(0).layerType);
        assertEquals(older, templates.get(1).layerType);
    }
}

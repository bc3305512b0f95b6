/*
 * Keeps saved thumbnail templates in a local SQLite database of three tables. TEMPLATES has one
 * row per template, and TEXT_INFO and COMPONENT_INFO hold that template's text layers and
 * components, linked back through a TEMPLATE_ID they store as text. insertTemplate returns the id
 * SQLite assigns, which is the value the TEMPLATE_ID filters in loadTexts and loadComponents
 * compare against; loadUserTemplates hands it back in layerType. Every read uses positional column
 * indexes, so it depends on the column order in onCreate. Each method opens the helper's database
 * and closes it before returning normally, so no connection is kept between calls.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;

import app.model.ComponentInfo;
import app.model.TextInfo;

public final class TemplateDatabase extends SQLiteOpenHelper {
    public TemplateDatabase(Context context) {
        // The name is the database file, so changing it opens a new, empty store rather than the
        // existing data.
        super(context, "THUMBNAILMAKER_DB", (SQLiteDatabase.CursorFactory) null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet. TEMPLATE_ID, TEXT_ID and COMP_ID
        // are INTEGER PRIMARY KEY, so SQLite fills them when an insert leaves them out. All other
        // columns have TEXT affinity, so numbers put in are stored as text; for example, the
        // integer 7 is stored as '7'.
        db.execSQL("CREATE TABLE TEMPLATES(TEMPLATE_ID INTEGER PRIMARY KEY,THUMB_URI TEXT,FRAME_NAME TEXT,RATIO TEXT,PROFILE_TYPE TEXT,SEEK_VALUE TEXT,TYPE TEXT,TEMP_PATH TEXT,TEMP_COLOR TEXT,OVERLAY_NAME TEXT,OVERLAY_OPACITY TEXT,OVERLAY_BLUR TEXT,SHAP_NAME TEXT,CUSTOM_WI TEXT,CUSTOM_HE TEXT,CUSTOM_X TEXT,CUSTOM_Y TEXT,CIV_WIDTH TEXT,CIV_HEIGHT TEXT,SAVEIMAGE_WIDTH TEXT,SAVEIMAGE_HEIGHT TEXT)");
        // TEMPLATE_ID here is TEXT, so the link to TEMPLATES goes through the id's text form; for
        // example, an id inserted as integer 3 is stored and matched as '3'.
        db.execSQL("CREATE TABLE TEXT_INFO(TEXT_ID INTEGER PRIMARY KEY,TEMPLATE_ID TEXT,TEXT TEXT,FONT_NAME TEXT,TEXT_COLOR TEXT,TEXT_ALPHA TEXT,SHADOW_COLOR TEXT,SHADOW_PROG TEXT,BG_DRAWABLE TEXT,BG_COLOR TEXT,BG_ALPHA TEXT,POS_X TEXT,POS_Y TEXT,WIDHT TEXT,HEIGHT TEXT,ROTATION TEXT,TYPE TEXT,ORDER_ TEXT,XROTATEPROG TEXT,YROTATEPROG TEXT,ZROTATEPROG TEXT,CURVEPROG TEXT,FIELD_ONE TEXT,FIELD_TWO TEXT,FIELD_THREE TEXT,FIELD_FOUR TEXT)");
        // loadComponents reads by index in this order: COMP_ID at 0, TEMPLATE_ID at 1, through to
        // FIELD_FOUR at 23. Adding or reordering a column shifts every later index there.
        db.execSQL("CREATE TABLE COMPONENT_INFO(COMP_ID INTEGER PRIMARY KEY,TEMPLATE_ID TEXT,POS_X TEXT,POS_Y TEXT,WIDHT TEXT,HEIGHT TEXT,ROTATION TEXT,Y_ROTATION TEXT,RES_ID TEXT,TYPE TEXT,ORDER_ TEXT,STC_COLOR TEXT,STC_OPACITY TEXT,XROTATEPROG TEXT,YROTATEPROG TEXT,ZROTATEPROG TEXT,STC_SCALE TEXT,STKR_PATH TEXT,COLORTYPE TEXT,STC_HUE TEXT,FIELD_ONE TEXT,FIELD_TWO TEXT,FIELD_THREE TEXT,FIELD_FOUR TEXT)");
        Log.e("testing", "Database Created");
    }

    /**
     * The constructor fixes the version at 1, so this does not run. Raising the version calls it,
     * and as written it leaves every table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // On API 28 and above, write-ahead logging is turned off so the database uses its rollback
        // journal. onOpen runs on each open, and these methods reopen after every close, so the
        // setting is applied each time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }
    }

    /*Load user saved templates and return data  accordingly  */
    public ArrayList<OverlayStyle> loadUserTemplates() {
        ArrayList<OverlayStyle> templateStyleArrayList = new ArrayList<>();
        // This is the same helper-owned instance the insert methods use. Closing it at the end
        // means the next call to any method reopens it.
        SQLiteDatabase database = getReadableDatabase();
        // Only rows whose TYPE is the text USER are returned, highest TEMPLATE_ID first.
        String selectQuery = "SELECT  * FROM " + "TEMPLATES" + " WHERE " + "TYPE" + "=" + "'USER'" + " ORDER BY " + "TEMPLATE_ID" + " DESC" + ";";
        Cursor cursor = database.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null) {
            // A count of zero takes the else branch, which closes and returns the empty list. The
            // code after the block handles a null cursor or a failed moveToFirst.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        OverlayStyle overlayStyle = new OverlayStyle();
                        // Fields are read in the same order insertTemplate writes them. For
                        // example, column 6 (TYPE) fills backgroundColor, which insertTemplate
                        // also writes to TYPE, so a template saved with backgroundColor USER comes
                        // back here with that same value.
                        overlayStyle.layerType = cursor.getInt(0);
                        overlayStyle.note = cursor.getString(1);
                        overlayStyle.fontName = cursor.getString(2);
                        overlayStyle.imagePath = cursor.getString(3);
                        overlayStyle.colorHex = cursor.getString(4);
                        overlayStyle.extra = cursor.getString(5);
                        overlayStyle.backgroundColor = cursor.getString(6);
                        overlayStyle.text = cursor.getString(7);
                        overlayStyle.alignment = cursor.getString(8);
                        overlayStyle.tag = cursor.getString(9);
                        // OVERLAY_OPACITY and OVERLAY_BLUR come back as ints and columns 13 to 18
                        // as floats, matching the types insertTemplate put from those same fields.
                        overlayStyle.zOrder = cursor.getInt(10);
                        overlayStyle.flipState = cursor.getInt(11);
                        overlayStyle.shadowColor = cursor.getString(12);
                        overlayStyle.scaleX = cursor.getFloat(13);
                        overlayStyle.scaleY = cursor.getFloat(14);
                        overlayStyle.left = cursor.getFloat(15);
                        overlayStyle.top = cursor.getFloat(16);
                        overlayStyle.alpha = cursor.getFloat(17);
                        overlayStyle.rotation = cursor.getFloat(18);
                        overlayStyle.lockState = cursor.getInt(19);
                        overlayStyle.opacityLevel = cursor.getInt(20);
                        templateStyleArrayList.add(overlayStyle);
                    } while (cursor.moveToNext());
                    cursor.close();
                    database.close();
                    return templateStyleArrayList;
                }
            } else {
                cursor.close();
                database.close();
                return templateStyleArrayList;
            }
        }
        if (cursor != null) cursor.close();
        database.close();
        return templateStyleArrayList;
    }

    /*Insert text component to database  */
    public void insertText(TextInfo textInfo) {
        Log.e("insertTextRow", "insertTextRow");
        // TEXT_ID is not put, so SQLite assigns it; that generated id is the sort key in
        // loadTexts.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        // The value passes through Integer.valueOf, so it must be a whole number; a String that is
        // not one throws NumberFormatException. It lands in a TEXT column, so 3 is stored as '3'.
        values.put("TEMPLATE_ID", Integer.valueOf(textInfo.getTemplate_id()));
        values.put("TEXT", textInfo.getText());
        values.put("FONT_NAME", textInfo.getFont_name());
        values.put("TEXT_COLOR", Integer.valueOf(textInfo.getText_color()));
        values.put("TEXT_ALPHA", Integer.valueOf(textInfo.getText_alpha()));
        values.put("SHADOW_COLOR", Integer.valueOf(textInfo.getShadow_color()));
        values.put("SHADOW_PROG", Integer.valueOf(textInfo.getShadow_prog()));
        values.put("BG_DRAWABLE", textInfo.getBg_drawable());
        values.put("BG_COLOR", Integer.valueOf(textInfo.getBg_color()));
        values.put("BG_ALPHA", Integer.valueOf(textInfo.getBg_alpha()));
        values.put("POS_X", Float.valueOf(textInfo.getPos_x()));
        values.put("POS_Y", Float.valueOf(textInfo.getPos_y()));
        values.put("WIDHT", Integer.valueOf(textInfo.getWidth()));
        values.put("HEIGHT", Integer.valueOf(textInfo.getHeight()));
        values.put("ROTATION", Float.valueOf(textInfo.getRotation()));
        values.put("TYPE", textInfo.getType());
        values.put("ORDER_", Integer.valueOf(textInfo.getOrder()));
        values.put("XROTATEPROG", Integer.valueOf(textInfo.getXrotateprog()));
        values.put("YROTATEPROG", Integer.valueOf(textInfo.getYrotateprog()));
        values.put("ZROTATEPROG", Integer.valueOf(textInfo.getZrotateprog()));
        values.put("CURVEPROG", Integer.valueOf(textInfo.getCurveprog()));
        values.put("FIELD_ONE", Integer.valueOf(textInfo.getField_one()));
        values.put("FIELD_TWO", textInfo.getField_two());
        values.put("FIELD_THREE", textInfo.getField_three());
        values.put("FIELD_FOUR", textInfo.getField_four());
        Log.e("testing", "Before TEXT insertion ");
        // insert returns -1 instead of throwing when the row cannot be written. Here the id is
        // only logged and the method returns nothing, so the caller cannot see a failed insert.
        Long rowID = Long.valueOf(database.insert("TEXT_INFO", null, values));
        Log.e("testing", "TEXT ID " + rowID);
        database.close();
    }

    /*Insert sticker component to database  */
    public void insertSticker(ComponentInfo componentInfo) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        // This follows the same TEMPLATE_ID rule as insertText, so loadComponents finds the row
        // through the template id's text form.
        values.put("TEMPLATE_ID", Integer.valueOf(componentInfo.getTemplate_id()));
        values.put("POS_X", Float.valueOf(componentInfo.getPos_x()));
        values.put("POS_Y", Float.valueOf(componentInfo.getPos_y()));
        values.put("WIDHT", Integer.valueOf(componentInfo.getWidth()));
        values.put("HEIGHT", Integer.valueOf(componentInfo.getHeight()));
        values.put("ROTATION", Float.valueOf(componentInfo.getRotation()));
        values.put("Y_ROTATION", Float.valueOf(componentInfo.getY_rotation()));
        values.put("RES_ID", componentInfo.getRes_id());
        values.put("TYPE", componentInfo.getType());
        values.put("ORDER_", Integer.valueOf(componentInfo.getOrder()));
        values.put("STC_COLOR", Integer.valueOf(componentInfo.getStc_color()));
        values.put("STC_OPACITY", Integer.valueOf(componentInfo.getStc_opacity()));
        values.put("XROTATEPROG", Integer.valueOf(componentInfo.getXrotateprog()));
        values.put("YROTATEPROG", Integer.valueOf(componentInfo.getYrotateprog()));
        values.put("ZROTATEPROG", Integer.valueOf(componentInfo.getZrotateprog()));
        // The scale value is turned into text and parsed back, so its printed form must be a whole
        // number; for example, 40 becomes "40" and then 40. A form such as "1.5" makes
        // Integer.valueOf throw.
        values.put("STC_SCALE", Integer.valueOf(String.valueOf(componentInfo.getScale_prog())));
        values.put("STKR_PATH", componentInfo.getStkr_path());
        values.put("COLORTYPE", componentInfo.getColortype());
        values.put("STC_HUE", Integer.valueOf(componentInfo.getStc_hue()));
        values.put("FIELD_ONE", Integer.valueOf(componentInfo.getField_one()));
        values.put("FIELD_TWO", componentInfo.getField_two());
        values.put("FIELD_THREE", componentInfo.getField_three());
        values.put("FIELD_FOUR", componentInfo.getField_four());
        Log.e("insert sticker", componentInfo.getPos_x() + " ," + componentInfo.getPos_y() + " ," + componentInfo.getWidth() + " ," + componentInfo.getHeight() + " ," + componentInfo.getRotation() + " ," + componentInfo.getY_rotation() + " ," + componentInfo.getRes_id());
        // The new COMP_ID, or -1 on failure, is discarded.
        database.insert("COMPONENT_INFO", null, values);
        database.close();
    }

    /*Insert template to database  */
    public final long insertTemplate(OverlayStyle overlayStyle) {
        // TEMPLATE_ID is not put, so SQLite assigns it. Because INTEGER PRIMARY KEY is the rowid,
        // the id returned below is that TEMPLATE_ID.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        // OverlayStyle fields are paired with columns by position, such as note to THUMB_URI and
        // fontName to FRAME_NAME. loadUserTemplates reads columns 1 to 20 back into the same
        // fields in the same order.
        values.put("THUMB_URI", overlayStyle.note);
        values.put("FRAME_NAME", overlayStyle.fontName);
        values.put("RATIO", overlayStyle.imagePath);
        values.put("PROFILE_TYPE", overlayStyle.colorHex);
        values.put("SEEK_VALUE", overlayStyle.extra);
        // TYPE takes backgroundColor, and loadUserTemplates returns only rows where this value is
        // USER.
        values.put("TYPE", overlayStyle.backgroundColor);
        values.put("TEMP_PATH", overlayStyle.text);
        values.put("TEMP_COLOR", overlayStyle.alignment);
        values.put("OVERLAY_NAME", overlayStyle.tag);
        values.put("OVERLAY_OPACITY", Integer.valueOf(overlayStyle.zOrder));
        values.put("OVERLAY_BLUR", Integer.valueOf(overlayStyle.flipState));
        values.put("SHAP_NAME", overlayStyle.shadowColor);
        values.put("CUSTOM_WI", Float.valueOf(overlayStyle.scaleX));
        values.put("CUSTOM_HE", Float.valueOf(overlayStyle.scaleY));
        values.put("CUSTOM_X", Float.valueOf(overlayStyle.left));
        values.put("CUSTOM_Y", Float.valueOf(overlayStyle.top));
        values.put("CIV_WIDTH", Float.valueOf(overlayStyle.alpha));
        values.put("CIV_HEIGHT", Float.valueOf(overlayStyle.rotation));
        values.put("SAVEIMAGE_WIDTH", Integer.valueOf(overlayStyle.lockState));
        values.put("SAVEIMAGE_HEIGHT", Integer.valueOf(overlayStyle.opacityLevel));
        Log.e("testing", "Before insertion ");
        // The result is the new TEMPLATE_ID, or -1 if the insert failed; it is returned to the
        // caller unchanged.
        long rowId = database.insert("TEMPLATES", null, values);
        Log.e("testing", "ID " + rowId);
        Log.e("testing", "Framepath " + overlayStyle.fontName);
        Log.e("testing", "Thumb Path " + overlayStyle.note);
        database.close();
        Log.e("insert", "" + rowId);
        return rowId;
    }

    /*load template texts  */
    public final ArrayList<TextInfo> loadTexts(int temp_id) {
        // Returns the template's texts in the order they were written (their layer order), empty
        // when it has none. Columns as onCreate lays them out, TEXT_ID at 0 to FIELD_FOUR at 25.
        ArrayList<TextInfo> arrayList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        // temp_id is bound as text; for example, 3 binds '3', which matches the '3' that
        // insertText's integer 3 became in the TEXT column.
        Cursor cursor = database.rawQuery("SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID=? ORDER BY TEXT_ID", new String[]{String.valueOf(temp_id)});
        // The cursor starts before the first row, so an empty result skips the loop and the empty
        // list is returned.
        while (cursor.moveToNext()) {
            TextInfo textInfo = new TextInfo();
            // TEXT_ID is not read. Every column is read as a String, so numbers come back in their
            // stored text form; for example, a POS_X written as 12.5 returns "12.5".
            textInfo.setTemplate_id(cursor.getString(1));
            textInfo.setText(cursor.getString(2));
            textInfo.setFont_name(cursor.getString(3));
            textInfo.setText_color(cursor.getString(4));
            textInfo.setText_alpha(cursor.getString(5));
            textInfo.setShadow_color(cursor.getString(6));
            textInfo.setShadow_prog(cursor.getString(7));
            textInfo.setBg_drawable(cursor.getString(8));
            textInfo.setBg_color(cursor.getString(9));
            textInfo.setBg_alpha(cursor.getString(10));
            textInfo.setPos_x(cursor.getString(11));
            textInfo.setPos_y(cursor.getString(12));
            textInfo.setWidth(cursor.getString(13));
            textInfo.setHeight(cursor.getString(14));
            textInfo.setRotation(cursor.getString(15));
            textInfo.setType(cursor.getString(16));
            textInfo.setOrder(cursor.getString(17));
            textInfo.setXrotateprog(cursor.getString(18));
            textInfo.setYrotateprog(cursor.getString(19));
            textInfo.setZrotateprog(cursor.getString(20));
            textInfo.setCurveprog(cursor.getString(21));
            textInfo.setField_one(cursor.getString(22));
            textInfo.setField_two(cursor.getString(23));
            textInfo.setField_three(cursor.getString(24));
            textInfo.setField_four(cursor.getString(25));
            arrayList.add(textInfo);
        }
        cursor.close();
        database.close();
        return arrayList;
    }

    /*load template components  */
    public final ArrayList<app.editor.view.ComponentInfo> loadComponents(int temp_id, String LayersType) {
        ArrayList<app.editor.view.ComponentInfo> arrayList = new ArrayList<>();
        // Rows are filtered by template and by TYPE. There is no ORDER BY, so unlike loadTexts the
        // order of the list is not fixed by the query.
        String selectQuery = "SELECT * FROM COMPONENT_INFO WHERE TEMPLATE_ID=? AND " + "TYPE" + " = ?";
        SQLiteDatabase database = getReadableDatabase();
        // String.valueOf turns a null LayersType into the text "null", so a null type matches only
        // rows whose TYPE is that literal text.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(temp_id), String.valueOf(LayersType)});
        // looping through all rows and adding to list
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // This builds the editor-side ComponentInfo, not the
                        // app.model.ComponentInfo that insertSticker takes, so values are copied
                        // field by field from column indexes.
                        app.editor.view.ComponentInfo componentItem = new app.editor.view.ComponentInfo();
                        // columns read but not kept
                        cursor.getInt(0);
                        cursor.getInt(1);
                        // getFloat and getInt convert the stored text back to numbers; for
                        // example, '12.5' in POS_X gives 12.5f.
                        componentItem.posX = cursor.getFloat(2);
                        componentItem.posY = cursor.getFloat(3);
                        componentItem.width = cursor.getInt(4);
                        componentItem.height = cursor.getInt(5);
                        componentItem.rotation = cursor.getFloat(6);
                        componentItem.yRotation = cursor.getFloat(7);
                        componentItem.resId = cursor.getString(8);
                        componentItem.type = cursor.getString(9);
                        componentItem.order = cursor.getString(10);
                        componentItem.color = cursor.getInt(11);
                        componentItem.alphaProg = cursor.getInt(12);
                        componentItem.xRotateProg = cursor.getInt(13);
                        componentItem.yRotateProg = cursor.getInt(14);
                        componentItem.zRotateProg = cursor.getInt(15);
                        // STC_SCALE comes back as an int, matching the whole number insertSticker
                        // parsed it into.
                        componentItem.scaleProg = cursor.getInt(16);
                        componentItem.stickerPath = cursor.getString(17);
                        componentItem.colorType = cursor.getString(18);
                        componentItem.hue = cursor.getInt(19);
                        // FIELD_ONE (20) and FIELD_FOUR (23) are skipped, so those values written
                        // by insertSticker are not in the returned objects.
                        cursor.getInt(20);
                        componentItem.field2 = cursor.getString(21);
                        componentItem.field3 = cursor.getString(22);
                        cursor.getString(23);
                        arrayList.add(componentItem);
                    } while (cursor.moveToNext());
                    cursor.close();
                    database.close();
                    return arrayList;
                }
            } else {
                cursor.close();
                database.close();
                return arrayList;
            }
        }
        // This is reached on a null cursor or a failed moveToFirst, and still closes the database
        // before returning the empty list.
        if (cursor != null) cursor.close();
        database.close();
        return arrayList;
    }
}

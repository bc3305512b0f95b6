/*
 * Deletes the template at the given list position when clicked. It first removes the files the
 * template refers to, then deletes its rows from the TEMPLATES, COMPONENT_INFO and TEXT_INFO
 * tables by template id. On success the template leaves the adapter and SaveColorTask runs; on
 * failure a toast reports the error. The dialog is dismissed in both cases.
 */
package app.db;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.obbelio.app.R;

import java.util.ArrayList;

import app.editor.view.ComponentInfo;

public final class TemplateDeleteClickListener implements View.OnClickListener {
    public final TemplateListFragment fragment;
    public final int position;
    public final Dialog dialog;


    @Override
    public void onClick(View v) {

        boolean b;
        OverlayStyle temp;

        int n;
        temp = fragment.templateList.get(position);
        FragmentActivity activity = fragment.getActivity();
        TemplateDatabase sd = new TemplateDatabase(activity);
        // The note field holds a file path only for Temp_Path backgrounds, matching how the save
        // tasks fill it.
        if (temp.text.equals("Temp_Path")) {
            TemplateListFragment.deleteFromUri(fragment, Uri.parse(temp.note));
        }
        // An empty shadowColor means there is no file; otherwise it is parsed as a URI and
        // deleted.
        if (!temp.shadowColor.equals("")) {
            TemplateListFragment.deleteFromUri(fragment, Uri.parse(temp.shadowColor));
        }
        // Sticker rows are read before the deletes below, because their file paths are gone once
        // the COMPONENT_INFO rows are removed; only non-empty paths are deleted.
        ArrayList<ComponentInfo> componentList = sd.loadComponents(temp.layerType, "STICKER");
        if (componentList.size() != 0) {
            for (int k = 0; k < componentList.size(); k++) {
                if (!componentList.get(k).stickerPath.equals("")) {
                    TemplateListFragment.deleteFromUri(fragment, Uri.parse(componentList.get(k).stickerPath));
                }
            }
        }
        // layerType holds the template id, which all three deletes match against TEMPLATE_ID.
        n = temp.layerType;
        // Remove the template row together with its components and texts
        try {
            // If any statement throws, b becomes false and the list entry is kept.
            SQLiteDatabase writableDatabase = sd.getWritableDatabase();
            writableDatabase.execSQL("DELETE FROM TEMPLATES WHERE TEMPLATE_ID='" + n + "'");
            writableDatabase.execSQL("DELETE FROM COMPONENT_INFO WHERE TEMPLATE_ID='" + n + "'");
            writableDatabase.execSQL("DELETE FROM TEXT_INFO WHERE TEMPLATE_ID='" + n + "'");
            writableDatabase.close();
            b = true;
        } catch (Exception e) {
            e.printStackTrace();
            b = false;
        }
        // The helper is closed on both paths.
        sd.close();
        if (b) {

            // The entry is removed from the adapter only when none of the deletes threw.
            fragment.templateAdapter.remove(temp);
            fragment.templateAdapter.notifyDataSetChanged();
            fragment.new SaveColorTask().execute("");
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.del_error_toast),
                    Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    public TemplateDeleteClickListener(TemplateListFragment fragment, int position, Dialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }
}

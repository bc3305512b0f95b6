/*
 * Opens the editor for the template at the given position. It passes PosterActivity the template
 * id kept in layerType, a loadUserFrame flag of false and the fragment's template type, then
 * closes the dialog.
 */
package app.db;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.PosterActivity;

public final class TemplateEditClickListener implements View.OnClickListener {
    public final TemplateListFragment fragment;
    public final int position;
    public final Dialog dialog;


    @Override
    public void onClick(View v) {

        OverlayStyle temp;
        int template_id;
        temp = fragment.templateList.get(position);
        template_id = temp.layerType;
        Intent editLayoutIntent = new Intent(fragment.getActivity(),
                PosterActivity.class);
        editLayoutIntent.putExtra("template_id", template_id);
        editLayoutIntent.putExtra("loadUserFrame", false);
        editLayoutIntent.putExtra("Temp_Type", fragment.templateType);
        // Launched from the host activity with request code 1124, so the result is returned to
        // that activity under this code.
        fragment.getActivity().startActivityForResult(editLayoutIntent,
                1124);
        fragment.getActivity().overridePendingTransition(R.anim.trans_left_in,
                R.anim.trans_left_out);
        // The dialog closes after the launch; the template list is left unchanged.
        dialog.dismiss();
    }

    public TemplateEditClickListener(TemplateListFragment fragment, int position, Dialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }
}

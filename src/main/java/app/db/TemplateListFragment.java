/*
 * On creation the page takes its template type from the arguments, sends grid taps to an options
 * dialog and starts SaveColorTask. The task reads every user template from TemplateDatabase off
 * the main thread and keeps those whose type matches. Back on the main thread, it replaces
 * templateList, binds a new adapter over that list and shows or hides the empty message. The
 * dialog's open and delete listeners receive this fragment and the tapped position, which indexes
 * templateList because the adapter is built over it.
 */
package app.db;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obbelio.app.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One page of TemplatesActivity: the saved templates of one type, newest first, each shown by its
 * preview. A tap offers open (TemplateEditClickListener), delete (TemplateDeleteClickListener) and
 * cancel.
 */
public final class TemplateListFragment extends Fragment {
    public String templateType = "USER";
    public ArrayList<OverlayStyle> templateList = new ArrayList<>();
    public ArrayAdapter<OverlayStyle> templateAdapter;
    public GridView gridView;
    public TextView emptyText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template_list, container, false);
        if (getArguments() != null) {
            // If the Temp_Type key is missing, the type stays "USER".
            templateType = getArguments().getString("Temp_Type", templateType);
        }
        gridView = view.findViewById(R.id.template_grid);
        emptyText = view.findViewById(R.id.no_template);
        gridView.setOnItemClickListener((parent, item, position, id) -> showOptions(position));
        // doInBackground never reads the string passed here.
        new SaveColorTask().execute("");
        return view;
    }

    /** Open, delete or cancel for the template at this position. */
    public void showOptions(int position) {
        // requireActivity throws if the fragment is no longer attached to an activity.
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.options_dialog);
        dialog.findViewById(R.id.open).setOnClickListener(new TemplateEditClickListener(this, position, dialog));
        dialog.findViewById(R.id.delete).setOnClickListener(new TemplateDeleteClickListener(this, position, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(dialog));
        dialog.show();
    }

    /** Deletes the file a template keeps (its preview or background copy). */
    public static void deleteFromUri(TemplateListFragment fragment, Uri uri) {
        // A uri with no path deletes nothing. The result of delete is not checked, so a missing
        // file goes unnoticed.
        if (uri.getPath() != null) {
            new File(uri.getPath()).delete();
        }
    }

    /** Loads the templates off the main thread, then shows them (or that there are none). */
    public final class SaveColorTask extends AsyncTask<String, Void, ArrayList<OverlayStyle>> {
        @Override
        protected ArrayList<OverlayStyle> doInBackground(String... params) {
            ArrayList<OverlayStyle> templates = new ArrayList<>();
            // Once the fragment is detached there is no context, and the list comes back empty.
            if (getContext() == null) {
                return templates;
            }
            for (OverlayStyle style : new TemplateDatabase(getContext()).loadUserTemplates()) {
                // A template's type is stored in its backgroundColor field. Because the comparison
                // starts from templateType, records whose field is null are skipped.
                if (templateType.equals(style.backgroundColor)) {
                    templates.add(style);
                }
            }
            return templates;
        }

        @Override
        protected void onPostExecute(ArrayList<OverlayStyle> templates) {
            // If the fragment is detached before loading ends, nothing is shown, since its views
            // are gone.
            if (getContext() == null) {
                return;
            }
            templateList = templates;
            templateAdapter = new ArrayAdapter<OverlayStyle>(getContext(), R.layout.picker_default_thumbnail, templateList) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    // Rows are reused when one is offered. decodeFile returns null for a missing
                    // or unreadable preview, which leaves the image empty.
                    View row = convertView != null ? convertView
                            : LayoutInflater.from(getContext()).inflate(R.layout.picker_default_thumbnail, parent, false);
                    // The preview's path is kept in shadowColor (SavePosterRunnable).
                    ((ImageView) row.findViewById(R.id.thumbnail_image)).setImageBitmap(BitmapFactory.decodeFile(getItem(position).shadowColor));
                    return row;
                }
            };
            gridView.setAdapter(templateAdapter);
            // The empty message shows only when no template matched the type.
            emptyText.setVisibility(templateList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Binds a list of text replacements to editable fields and writes each edit straight back into
 * that list. A row whose entry is not yet written shows the original text as a hint; a written row
 * shows its replacement. Each change builds an entry from the current one plus the new text and
 * stores it at that position, so the caller's list reflects the edits.
 */
package app.media.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.category.response.TextReplacement;

import com.obbelio.app.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import com.airbnb.lottie.TextDelegate;

public final class TextTemplateAdapter extends RecyclerView.Adapter<TextTemplateAdapter.TextTemplateViewHolder> {

    /**
     * Shared by reference with the caller, which sees each replaced entry.
     */
    public List<TextReplacement> textModels;
    public Activity context;

    public static TextDelegate textDelegate;


    private TextInputEditText textchangeinput;


    @Override
    public int getItemCount() {
        return textModels.size();
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // No two positions share a type, so a holder is only ever reused at its own position and
        // the position captured by its text listener stays correct.
        return position;
    }

    @NonNull
    @Override
    public TextTemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextTemplateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_template_text, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final TextTemplateViewHolder holder, final int position) {
        final TextInputEditText textchangeinput = holder.textchangeinput;

        // An unwritten entry shows textValue as a hint and leaves the field's text alone. A
        // written entry fills the field with replaceValue.
        if (!textModels.get(position).getWrite()) {
            textchangeinput.setHint(textModels.get(position).getTextValue());
        } else {
            textchangeinput.setText(textModels.get(position).getReplaceValue());
        }

        // One entry object is created per bind; each edit overwrites its fields and stores it
        // again.
        final TextReplacement textModel = new TextReplacement();
        textchangeinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                textModel.setTextValue(textModels.get(position).getTextValue());
                textModel.setReplaceValue(editable.toString());
                textModel.setAutoTextChange(textModels.get(position).getAutoTextChange());
                // Clearing the field marks the entry unwritten, so the next bind shows the hint
                // again. Typing "a" sets write to true.
                if (!editable.toString().isEmpty()) {
                    textModel.setWrite(true);
                } else {
                    textModel.setWrite(false);
                }
                textModels.set(position, textModel);
            }
        });

    }


    public TextTemplateAdapter(Activity context, List<TextReplacement> textList) {
        this.context = context;
        this.textModels = textList;
    }

    /**
     * Points the adapter-level field at the input of the most recently created holder.
     */
    private void initView(View view) {
        textchangeinput = view.findViewById(R.id.textchangeinput);
    }

    public final class TextTemplateViewHolder extends RecyclerView.ViewHolder {

        final TextInputEditText textchangeinput;

        public TextTemplateViewHolder(View view) {
            super(view);
            initView(view);
            textchangeinput = view.findViewById(R.id.textchangeinput);
        }
    }


}

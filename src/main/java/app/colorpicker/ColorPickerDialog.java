package app.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jaredrummler.android.colorpicker.ColorPickerView;

/**
 * The editors' colour picker: a dialog with a colour wheel (the colorpicker library's view) that
 * starts at the given colour and hands the chosen one to its listener on OK. It has no alpha slider:
 * its colours are opaque (callers start it at 0).
 */
public final class ColorPickerDialog extends Dialog {
    public interface ColorPickerListener {
        void onColorSelected(int color);

        void onCancel();
    }

    public final ColorPickerView pickerView;

    public ColorPickerDialog(Context context, int initialColor, ColorPickerListener listener) {
        super(context);
        pickerView = new ColorPickerView(context);
        pickerView.setColor(0xFF000000 | initialColor);
        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(v -> {
            listener.onColorSelected(pickerView.getColor());
            dismiss();
        });
        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> cancel());
        setOnCancelListener(dialog -> listener.onCancel());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(pickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
        layout.addView(okButton);
        layout.addView(cancelButton);
        setContentView(layout);
    }

    public ColorPickerDialog(Context context, float initialColor, ColorPickerListener listener) {
        this(context, (int) initialColor, listener);
    }
}

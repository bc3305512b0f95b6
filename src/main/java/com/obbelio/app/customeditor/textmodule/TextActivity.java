package com.obbelio.app.customeditor.textmodule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;

/**
 * The text of a text sticker: the editors start it for a result and read back the text with its
 * look under the keys they give it when they reopen one (text, fontName, tColor, tAlpha,
 * shadowColor, shadowProg, bgDrawable, bgColor, bgAlpha, rotation, gravity, order_number, X, Y, wi,
 * he). Keys that this screen doesn't change go back as they came, or with the editors' defaults.
 */
public final class TextActivity extends AppCompatActivity {
    public EditText textInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        textInput = findViewById(R.id.textInput);
        Bundle given = getIntent().getExtras();
        if (given != null) {
            textInput.setText(given.getString("text", ""));
        }
        findViewById(R.id.textCancel).setOnClickListener(v -> finish());
        findViewById(R.id.textDone).setOnClickListener(v -> done());
    }

    /** Hands the text back; an empty text changes nothing. */
    public void done() {
        String text = textInput.getText().toString().trim();
        if (text.isEmpty()) {
            textInput.setError(getString(R.string.video_enter_text));
            return;
        }
        Bundle given = getIntent().getExtras();
        Bundle result = given == null ? new Bundle() : new Bundle(given);
        result.putString("text", text);
        result.putString("fontName", result.getString("fontName", ""));
        result.putInt("tColor", result.getInt("tColor", Color.WHITE));
        result.putInt("tAlpha", result.getInt("tAlpha", 100));
        result.putInt("shadowColor", result.getInt("shadowColor", 0));
        result.putInt("shadowProg", result.getInt("shadowProg", 0));
        result.putString("bgDrawable", result.getString("bgDrawable", "0"));
        result.putInt("bgColor", result.getInt("bgColor", 0));
        result.putInt("bgAlpha", result.getInt("bgAlpha", 255));
        result.putFloat("rotation", result.getFloat("rotation", 0f));
        result.putString("gravity", result.getString("gravity", "C"));
        result.putString("order_number", result.getString("order_number", ""));
        setResult(RESULT_OK, new Intent().putExtras(result));
        finish();
    }
}

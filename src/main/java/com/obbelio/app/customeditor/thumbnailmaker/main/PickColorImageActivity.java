/*
 * Full-screen color picker that shows a source bitmap chosen by the "type" extra and samples the
 * pixel under the finger on each touch-down and drag. The sampled color is stored in selectedColor
 * and painted as the swatch background. The done button returns that color, with the received way
 * and visiPosition extras, as an OK result and then finishes. The back button finishes without
 * setting a result.
 */
package com.obbelio.app.customeditor.thumbnailmaker.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;

import app.anim.BitmapUtils;

public class PickColorImageActivity extends AppCompatActivity {

	/**
	 * Last touch position in view coordinates, which is used directly as bitmap pixel coordinates.
	 */
	public float touchX, touchY;
	/**
	 * selectedColor is the color that is returned; it starts from the "color" extra and changes
	 * only when a sample succeeds.
	 */
	public int selectedColor = -1, visiPosition = 0;
	public String way;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dialog_color);
		// way and visiPosition are not used here; they are only carried back in the result.
		way = getIntent().getStringExtra("way");
		visiPosition = getIntent().getIntExtra("visiPosition", 0);
		// With no "color" extra the swatch starts at 0, the fully transparent color.
		selectedColor = getIntent().getIntExtra("color", 0);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		BitmapUtils.dpToPx(this, 55);


		ImageView imageView = findViewById(R.id.img_base);
		// The "type" extra picks the source: custom, video, greetings, greetingsnew, editor and
		// customvideo each map to a field of the named activity, and any other value falls through
		// to the last one. The touch handler repeats this choice, so both chains need matching
		// branches for the shown and the sampled bitmap to agree.
		Bitmap bitmap = getIntent().getStringExtra("type").equals("custom") ? ChooseEditorFrameActivityNew.Q5 : getIntent().getStringExtra("type").equals("video") ? CustomChooseVideoFrameActivity.H5 : getIntent().getStringExtra("type").equals("greetings") ? CustomPhotoFrameEditorActivity.frameBitmap : getIntent().getStringExtra("type").equals("greetingsnew") ? CustomPhotoFrameEditorActivityNew.A6 : getIntent().getStringExtra("type").equals("editor") ? CustomSaveEditorActivity.s6 : getIntent().getStringExtra("type").equals("customvideo") ? Custom_VidAct2_Editor.G5 : CustomChooseFramePhotoActivity.k6;
		imageView.setImageBitmap(bitmap);
		ImageView imageView2 = findViewById(R.id.img_done);
		ImageView imageView3 = findViewById(R.id.img_back);
		ImageView imageView4 = findViewById(R.id.img_putcolor);
		imageView4.setBackgroundColor(selectedColor);
		// Returning true consumes the touch-down, which lets the view keep receiving the move
		// events that follow.
		imageView.setOnTouchListener((view, motionEvent) -> {

			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					touchX = motionEvent.getX();
					touchY = motionEvent.getY();
					try {
						// The int cast truncates, so a touch at (12.7, 40.2) samples pixel (12,
						// 40). getPixel throws IllegalArgumentException outside the bitmap; the
						// assignment then never happens and selectedColor keeps its last value.
						imageView4.setBackgroundColor(selectedColor = getIntent().getStringExtra("type").equals("custom") ? ChooseEditorFrameActivityNew.Q5.getPixel((int) touchX, (int) touchY) : getIntent().getStringExtra("type").equals("video") ? CustomChooseVideoFrameActivity.H5.getPixel((int) touchX, (int) touchY) : getIntent().getStringExtra("type").equals("greetings") ? CustomPhotoFrameEditorActivity.frameBitmap.getPixel((int) touchX, (int) touchY) : getIntent().getStringExtra("type").equals("greetingsnew") ? CustomPhotoFrameEditorActivityNew.A6.getPixel((int) touchX, (int) touchY) : getIntent().getStringExtra("type").equals("customvideo") ? Custom_VidAct2_Editor.G5.getPixel((int) touchX, (int) touchY) : getIntent().getStringExtra("type").equals("editor") ? CustomSaveEditorActivity.s6.getPixel((int) touchX, (int) touchY) : CustomChooseFramePhotoActivity.k6.getPixel((int) touchX, (int) touchY));
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
					break;
				case MotionEvent.ACTION_MOVE:
					touchX = motionEvent.getX();
					touchY = motionEvent.getY();
					try {
						// Dragging repeats the same sampling so the swatch follows the finger; up
						// and cancel events change nothing, and the last sample stays selected.
						imageView4.setBackgroundColor(selectedColor = getIntent().getStringExtra("type").equals("custom") ? ChooseEditorFrameActivityNew.Q5.getPixel((int) touchX, (int) touchY) : getIntent().getStringExtra("type").equals("video") ? CustomChooseVideoFrameActivity.H5.getPixel((int) touchX, (int) touchY) : getIntent().getStringExtra("type").equals("greetings") ? CustomPhotoFrameEditorActivity.frameBitmap.getPixel((int) touchX, (int) touchY) : getIntent().getStringExtra("type").equals("greetingsnew") ? CustomPhotoFrameEditorActivityNew.A6.getPixel((int) touchX, (int) touchY) : getIntent().getStringExtra("type").equals("customvideo") ? Custom_VidAct2_Editor.G5.getPixel((int) touchX, (int) touchY) : getIntent().getStringExtra("type").equals("editor") ? CustomSaveEditorActivity.s6.getPixel((int) touchX, (int) touchY) : CustomChooseFramePhotoActivity.k6.getPixel((int) touchX, (int) touchY));
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
					break;
			}
			return true;

		});

		imageView2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				// The picked color goes back under "pixel", while way and visiPosition are echoed
				// unchanged from the starting intent.
				bundle.putInt("pixel", selectedColor);
				bundle.putString("way", way);
				bundle.putInt("visiPosition", visiPosition);
				Intent intent = new Intent();
				intent.putExtras(bundle);
				// The result is set before finish so that it is delivered with this activity's
				// closing.
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		imageView3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// No result is set on this path, so the caller gets the default canceled result.
				onBackPressed();
			}
		});

	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}
}

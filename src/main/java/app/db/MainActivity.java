/*
 * Home screen that sends three of its four image buttons to the saved-history, templates and
 * image-selection screens; the fourth does nothing. On creation it stores rateIs as yes in private
 * preferences. If the camera or storage permissions are missing, it shows a non-cancelable dialog
 * that requests all three. The same check runs again when an activity result with request code 101
 * arrives. Pressing back opens an exit confirmation dialog instead of finishing at once.
 */
package app.db;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.R;
import com.obbelio.app.customeditor.thumbnailmaker.main.SelectImageActivity;

/**
 * The activity is the single click listener for all four home buttons and dispatches them by view
 * id in onClick.
 */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener {

	ImageView lay_photos, lay_more, lay_design, lay_poster;
	public SharedPreferences.Editor editor;


		@Override
		@SuppressLint("WrongConstant")
		public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		RelativeLayout adCover = (RelativeLayout) findViewById(R.id.adcover);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		SharedPreferences mPrefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
		// commit writes synchronously, so rateIs is stored before onCreate continues.
		editor = mPrefs.edit();
		mPrefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
		final String restoredText = "yes";
		editor.putString("rateIs", restoredText);
		editor.commit();

		// One missing permission out of the three is enough to show the dialog, and its button
		// then asks for all three at once.
		if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			showPermissionDialog();
		}
		Typeface.createFromAsset(getAssets(), "fonts/en_roboto_regular.ttf");
		Typeface tf = BitmapUtil.loadRobotoRegularTypeface(MainActivity.this);
		lay_photos = (ImageView) findViewById(R.id.lay_photos);
		lay_more = (ImageView) findViewById(R.id.lay_more);
		lay_design = (ImageView) findViewById(R.id.lay_design);
		lay_poster = (ImageView) findViewById(R.id.lay_poster);
			lay_photos.setOnClickListener(this);
			lay_more.setOnClickListener(this);
			lay_design.setOnClickListener(this);
			lay_poster.setOnClickListener(this);

		}

		@SuppressLint("WrongConstant")
		@Override
		public final void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			switch (requestCode) {
				// Only request code 101 triggers the re-check; other results get nothing beyond
				// the super call.
				case 101:

					if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
							|| checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
							|| checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
						showPermissionDialog();
					}
					break;

			}
		}

	@Override
	public final void onBackPressed() {
		// The activity is not finished here; the dialog's yes and no buttons each get a listener
		// built around this dialog.
		final Dialog dialog = new Dialog(this, R.style.AlertDialogTheme);
		dialog.setContentView(R.layout.exitalert_dialog);
		dialog.setCancelable(true);

		TextView heading = (TextView) dialog.findViewById(R.id.header_text);
		heading.setTypeface(BitmapUtil.loadRobotoTypeface(this));


		TextView msg = (TextView) dialog.findViewById(R.id.msg);
		msg.setTypeface(BitmapUtil.loadRobotoRegularTypeface(this));

		Button yes_btn = (Button) dialog.findViewById(R.id.yes);
		yes_btn.setTypeface(BitmapUtil.loadRobotoRegularTypeface(this));

		Button No_Btn = (Button) dialog.findViewById(R.id.no);
		No_Btn.setTypeface(BitmapUtil.loadRobotoRegularTypeface(this));


		yes_btn.setOnClickListener(new TemplateListAdapter(dialog));

		// Unlike the yes listener, the no listener also receives this activity.
		No_Btn.setOnClickListener(new ExportTask(this, dialog));
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// intent stays null for lay_more and for any other id, so no screen starts and no
		// transition is applied.
		switch (v.getId()) {
			case R.id.lay_photos:
				intent = new Intent(MainActivity.this, SavedHistoryActivity.class);
				break;
			case R.id.lay_design:
				intent = new Intent(MainActivity.this, TemplatesActivity.class);
				break;
			case R.id.lay_poster:
				intent = new Intent(MainActivity.this,  SelectImageActivity.class);

				break;

			case R.id.lay_more:

				break;
		}
		if (intent != null) {
			startActivity(intent);
			// The transition override is called straight after startActivity so that it applies to
			// this launch.
			overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		}

	}

		@Override
		public final void onPause() {
			super.onPause();
		}

		@Override
		public final void onResume() {
			super.onResume();
		}

		public final void showPermissionDialog() {
			final Dialog dialog = new Dialog(this, R.style.AlertDialogTheme);
			dialog.setContentView(R.layout.permissionsdialog);
			dialog.setTitle(getResources().getString(R.string.permission).toString());
			// The dialog cannot be canceled, so it closes only through OK, which always sends the
			// permission request first.
			dialog.setCancelable(false);
			Button alert_ok = (Button) dialog.findViewById(R.id.ok);
			alert_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The result of this request returns with code 100 through the platform's
					// permission result callback.
					requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
					dialog.dismiss();
				}
			});
			dialog.show();

		}
}

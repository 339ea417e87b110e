/*
 * Runs a drawing screen built around a CanvasView; the menu handlers change that view's Paint
 * directly for pencil, eraser and colour. Stroke widths and the colour to restore after erasing
 * are fields shared by the menu, the width dialog and the colour picker. Saving and sharing both
 * go through saveImage. The caller sets clickStatus first, then checks the storage write
 * permission; if it is missing, the permission callback later runs saveImage with that same
 * clickStatus. Back navigation counts toward an interstitial ad.
 */
package com.cyleren.preschool;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyleren.preschool.model.CanvasView;
import com.cyleren.preschool.model.ColorPickerDialog;
import com.cyleren.preschool.model.ColorPickerDialog.OnColorChangedListener;
import com.cyleren.preschool.model.Utils;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Random;

public class DrawingActivity extends AppCompatActivity {

	private CanvasView myDrawView;

	/**
	 * Default stroke widths in pixels. The width dialog overwrites them, so each tool keeps its
	 * last chosen width between dialogs.
	 */
	int StrokPencil = 5;
	int StrokErase = 25;
	/**
	 * Pencil colour held while the eraser paints in white, so the pencil item can put it back.
	 */
	int prevColor = Color.BLACK;
	String saveDirectory = "";

	Button btnSelect;
	/**
	 * Filled in onCreate with the display size; saveImage uses them as the exact size of the
	 * exported PNG.
	 */
	int width, height = 0;

	/**
	 * 1 shares through the system chooser and 2 shares to the package set in shareImage; saveImage
	 * and shareImage read it after the permission round trip.
	 */
	int clickStatus = 0; // 0 here means for store

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drawing);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Drawing");

		myDrawView = findViewById(R.id.draw);

		// Created up front as well as in saveImage, so the folder exists before the first save.
		saveDirectory = Environment.getExternalStorageDirectory() + "/PreSchool/";
		File fGroup = new File(saveDirectory);
		if (!fGroup.exists()) {
			fGroup.mkdirs();
		}
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();

		ImageView imgWhats = findViewById(R.id.imgWhats);
		imgWhats.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets the mode before the permission check, so a later grant in
				// onRequestPermissionsResult still shares instead of only storing.
				clickStatus = 2;
				if (checkPermission()) {
					saveImage();
				} else {
					requestPermission();
				}
			}
		});

	}

	@Override
	public boolean onSupportNavigateUp() {
		// Sends the toolbar up arrow through onBackPressed, so it also counts toward the ad.
		onBackPressed();
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_drawing, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.saveImage) {
			clickStatus = 0;
			if (checkPermission()) {
				saveImage();
			} else {
				requestPermission();
			}
			return true;
		} else if (id == R.id.rate) {
			Utils.rateUs(DrawingActivity.this);
			return true;
		} else if (id == R.id.more) {
			Utils.moreApp(DrawingActivity.this);
			return true;
		} else if (id == R.id.shareImage) {
			clickStatus = 1;
			if (checkPermission()) {
				saveImage();
			} else {
				requestPermission();
			}
			return true;
		} else if (id == R.id.imgEraser) {
			// Saves the current colour before switching to white. For example, red is saved here,
			// and the pencil item later restores red.
			prevColor = myDrawView.mPaint.getColor();
			myDrawView.mPaint.setStrokeWidth(StrokErase);
			myDrawView.mPaint.setColor(Color.WHITE);
			openDialog(0);
			return true;
		} else if (id == R.id.imgPencil) {
			myDrawView.mPaint.setStrokeWidth(StrokPencil);
			// A colour picked since the eraser is kept; the eraser's white gives back prevColor.
			if (myDrawView.mPaint.getColor() != Color.WHITE) {
				prevColor = myDrawView.mPaint.getColor();
			}
			// This happens if white was picked from the swatches before erasing, because the
			// eraser then saved white. Black is used so the pencil does not keep drawing
			// invisibly.
			if (prevColor == Color.WHITE) {
				prevColor = Color.BLACK;
			}
			myDrawView.mPaint.setColor(prevColor);
			// Changing the width in this dialog now applies to the pencil, because the paint has
			// already been switched back to it.
			openDialog(1);
			return true;
		} else if (id == R.id.imgPicker) {
			colorPicker();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public boolean checkPermission() {
		int result = ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (result == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			return false;
		}
	}

	private void requestPermission() {

		// Request code 1 is the only case handled in onRequestPermissionsResult.
		ActivityCompat.requestPermissions(DrawingActivity.this, new String[] {
				Manifest.permission.WRITE_EXTERNAL_STORAGE, }, 1);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		case 1:
			// An empty result array, which the platform sends when the request is cancelled, is
			// ignored.
			if (grantResults.length > 0) {
				boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

				if (storageAccepted) {
					Toast.makeText(DrawingActivity.this, "Permission Granted",
							Toast.LENGTH_SHORT).show();
					// Repeats the save or share that asked for the permission, using the
					// clickStatus it set.
					saveImage();
				} else {
					Toast.makeText(DrawingActivity.this, "Permission Denied",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}

	}

	/**
	 * Writes the drawing to a new PNG under saveDirectory. When clickStatus is 1 or 2, it then shares
	 * that file. The directory is checked again here because it may have been removed since
	 * onCreate.
	 */
	private void saveImage() {
		saveDirectory = Environment.getExternalStorageDirectory() + "/PreSchool/";
		File fGroup = new File(saveDirectory);
		if (!fGroup.exists()) {
			fGroup.mkdirs();
		}
		// The random suffix is 0 to 9999 with no padding. For example, getTime() 123456 and n 42
		// give "12345642.png".
		Random generator = new Random();
		int n = 10000;
		n = generator.nextInt(n);

		String fname = "" + (new Date().getTime()) + n + ".png";
		File file = new File(saveDirectory, fname);
		if (!file.exists()) {
			try {
				// A failure here is only logged. The FileOutputStream below then either creates
				// the file or throws into the catch.
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			FileOutputStream ostream = new FileOutputStream(file);
			Bitmap b1 = myDrawView.getBitmap();
			// A new ARGB_8888 bitmap starts transparent. Filling it with white first makes
			// unpainted parts of the drawing come out white in the PNG.
			Bitmap b2 = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			Canvas c2 = new Canvas(b2);
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			Rect rec = new Rect(0, 0, width, height);
			c2.drawRect(rec, paint);
			Rect rec1 = new Rect(0, 0, width, height);
			Rect rec2 = new Rect(0, 0, width, height);
			// Source and destination rectangles are the same size, so the drawing is copied from
			// the top-left corner without scaling.
			c2.drawBitmap(b1, rec1, rec2, null);
			b2.compress(Bitmap.CompressFormat.PNG, 100, ostream);
			ostream.close();
			// Only store mode shows a confirmation; the share modes show the chooser instead.
			if (clickStatus == 0) {
				Utils.ShowSnackbar("Image save to Gallery successfully",
						myDrawView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(),
					"some error occure. please close it and try again it",
					Toast.LENGTH_LONG).show();
		}
		if (clickStatus == 1 || clickStatus == 2) {
			try {
				// Any exception from sharing is swallowed, so a failed share shows no message.
				shareImage(saveDirectory + fname);
			} catch (Exception e) {

			}
		}
	}

	private void shareImage(String filePath) {

		// Reads the PNG just written back into a bitmap, then inserts it into MediaStore. The
		// content URI string it returns is what goes into the share intent.
		Bitmap bitmap = BitmapFactory.decodeFile(filePath);

		String path = MediaStore.Images.Media.insertImage(
				getContentResolver(), bitmap, "Image Description", null);
		Uri imageUri = Uri.parse(path);

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, imageUri);
		if (clickStatus == 2) {
			// With a package set, the chooser offers only that app's targets.
			share.setPackage("com.whatsapp");
		}

		startActivity(Intent.createChooser(share, "Share Image"));
	}

	/**
	 * type 0 edits the eraser width and any other value edits the pencil width. The seek bar
	 * starts at the stored width for that tool.
	 */
	private void openDialog(final int type) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		if (type == 0) {
			alert.setTitle("Rubber width");
		} else {
			alert.setTitle("Pencil width");
		}

		View vi = getLayoutInflater().inflate(R.layout.stroke, null);
		final SeekBar sizeBarDraw = vi.findViewById(R.id.sizeBarDraw);
		final TextView txtPro = vi.findViewById(R.id.txtPro);
		if (type == 0) {
			txtPro.setText("" + StrokErase);
		} else {
			txtPro.setText("" + StrokPencil);
		}
		if (type == 0) { // rubber
			sizeBarDraw.setProgress(StrokErase);
		} else {
			sizeBarDraw.setProgress(StrokPencil);
		}
		sizeBarDraw.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (type == 0) { // rubber
					sizeBarDraw.setProgress(StrokErase);

				} else {
					sizeBarDraw.setProgress(StrokPencil);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				txtPro.setText("" + progress);
				if (type == 0) { // rubber
					StrokErase = progress;
				} else {
					StrokPencil = progress;
				}
				// Applies the width to the paint while dragging, so the next stroke uses it
				// without pressing anything else.
				myDrawView.mPaint.setStrokeWidth(progress);

			}
		});

		alert.setView(vi);
		AlertDialog dialog = alert.create();
		dialog.show();

	}

	/**
	 * Each swatch sets the paint colour as soon as it is tapped, and OK only closes the dialog.
	 * btnSelect shows the current choice.
	 */
	private void colorPicker()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Pick Color");
		View vi = getLayoutInflater().inflate(R.layout.color_pick_static, null);
		Button btn1 = vi.findViewById(R.id.btn1);
		Button btn2 = vi.findViewById(R.id.btn2);
		Button btn3 = vi.findViewById(R.id.btn3);
		Button btn4 = vi.findViewById(R.id.btn4);
		Button btn5 = vi.findViewById(R.id.btn5);
		Button btn6 = vi.findViewById(R.id.btn6);
		Button btn7 = vi.findViewById(R.id.btn7);
		Button btn8 = vi.findViewById(R.id.btn8);
		Button btn9 = vi.findViewById(R.id.btn9);
		Button btn10 = vi.findViewById(R.id.btn10);

		ImageView btnPicker = vi
				.findViewById(R.id.btnPicker);
		// Stored in a field so that UpdateColor, created by the custom picker below, can update
		// this same swatch.
		btnSelect = vi.findViewById(R.id.btnSelect);
		// Ad loading errors are ignored so the colour dialog still opens.
		try {
			AdView adView = vi.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}catch (Exception e)
		{

		}
		btnPicker.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The third argument 0 is passed as it stands; UpdateColor receives the colour
				// picked.
				new ColorPickerDialog(DrawingActivity.this,
						new UpdateColor(), 0).show();
			}
		});
		btn1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myDrawView.mPaint.setColor(Color.BLACK);
				btnSelect.setBackgroundColor(Color.BLACK);
			}
		});

		btn2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myDrawView.mPaint.setColor(Color.RED);
				btnSelect.setBackgroundColor(Color.RED);
			}
		});
		btn3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myDrawView.mPaint.setColor(Color.rgb(251, 190, 102));
				btnSelect.setBackgroundColor(Color.rgb(251, 190, 102));
			}
		});
		btn4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myDrawView.mPaint.setColor(Color.rgb(101, 166, 87));
				btnSelect.setBackgroundColor(Color.rgb(101, 166, 87));
			}
		});

		btn5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myDrawView.mPaint.setColor(Color.rgb(16, 150, 239));
				btnSelect.setBackgroundColor(Color.rgb(16, 150, 239));
			}
		});
		btn6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myDrawView.mPaint.setColor(Color.rgb(153, 36, 22));
				btnSelect.setBackgroundColor(Color.rgb(153, 36, 22));
			}
		});

		btn7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myDrawView.mPaint.setColor(Color.rgb(191, 0, 0));
				btnSelect.setBackgroundColor(Color.rgb(191, 0, 0));
			}
		});

		btn8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myDrawView.mPaint.setColor(Color.rgb(112, 191, 66));
				btnSelect.setBackgroundColor(Color.rgb(112, 191, 66));
			}
		});

		btn9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myDrawView.mPaint.setColor(Color.rgb(191, 191, 191));
				btnSelect.setBackgroundColor(Color.rgb(191, 191, 191));
			}
		});

		btn10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				myDrawView.mPaint.setColor(Color.WHITE);
				btnSelect.setBackgroundColor(Color.WHITE);
			}
		});

		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.setView(vi);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	
	@Override
	public void onBackPressed() {
		// The counter is static on MainActivity, so back presses from other screens add to it too.
		// An ad appears on counts 10, 20, and so on.
		MainActivity.adsFlag = MainActivity.adsFlag + 1;

		// The activity is finished before the ad is shown, so closing the ad does not return to
		// this screen.
		finish();
		
		if (MainActivity.adsFlag % 10 == 0) {
			StartAppAd.showAd(this);
		}

	}

	/**
	 * Only created from the picker button inside colorPicker, so btnSelect is always set before
	 * colorChanged runs.
	 */
	public class UpdateColor implements OnColorChangedListener {

		@Override
		public void colorChanged(int color) {
			btnSelect.setBackgroundColor(color);
			myDrawView.mPaint.setColor(color);
		}
	};

}

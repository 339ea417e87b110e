/*
 * Runs a letter-tracing screen. It keeps an ordered list of 26 letters and shows the current one
 * in a dotted font, in its own colour and with its sound, while the child draws on a
 * CanvasViewTracing view. The arrows move an index through the list and clear the drawing. The
 * pencil, eraser and colour dialogs all change one static Paint on CanvasViewTracing, so every
 * tool shares its colour and width. Saving and sharing check the storage permission first, then
 * write the drawing as a PNG, and sharing reads that file back into the media store.
 */
package com.cyleren.preschool;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyleren.preschool.model.Alphabet;
import com.cyleren.preschool.model.CanvasViewTracing;
import com.cyleren.preschool.model.ColorPickerDialog;
import com.cyleren.preschool.model.Utils;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Handles all toolbar clicks itself in onClick, so each view registered in clickEvent is routed by
 * its id.
 */
public class TracingActivity extends AppCompatActivity implements View.OnClickListener {

    private CanvasViewTracing myDrawView;
    TextView txtUpper, txtLower;
    ImageView imgBack, imgPicker, imgDownload, imgShare, imgRight, imgLeft, imgPencil, imgEraser;
    /**
     * Filled by prepareData; position indexes it and must stay between 0 and size-1, which the
     * arrow visibility set in onClick maintains.
     */
    private ArrayList<Alphabet> alphabetList = new ArrayList<>();
    int position = 0;
    /**
     * Pencil and eraser widths are remembered between width dialogs; openDialog updates them as
     * the seek bar moves, and the pencil and eraser clicks apply them to the shared paint.
     */
    int StrokPencil = 25;
    int StrokErase = 50;
    /**
     * The colour the pencil returns to after the eraser has painted white; it starts as the same
     * dark red that palette button 7 sets.
     */
    int prevColor = Color.parseColor("#FFBF0000");
    String saveDirectory = "";
    int height = 0;
    Button btnSelect;
    /**
     * Set by initView to the display size at creation; saveImage renders a bitmap of exactly width
     * by height.
     */
    int width;
    /**
     * 0 means save only and 1 means share after saving. It is set before any permission request,
     * so onRequestPermissionsResult, which calls saveImage, still knows which button started the
     * save.
     */
    int clickStatus = 0;
    /**
     * Null until the load in onCreate succeeds, and null again if it fails; onBackPressed checks
     * it before showing.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and the fullscreen flags are set before setContentView, because
        // window features cannot be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tracing);
        // prepareData must run before DisplayTxtSound, which reads alphabetList at position 0, and
        // initView must run before clickEvent and DisplayTxtSound, which use the views it finds.
        prepareData();
        initView();
        clickEvent();
        DisplayTxtSound();

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously, so mInterstitialAd stays null until a callback runs, and a back
        // press in the meantime uses the fallback ad handler.
        InterstitialAd.load(this, getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    mInterstitialAd = null;
                }
            });
    }


    private void initView() {
        myDrawView = findViewById(R.id.draw);
        txtUpper = findViewById(R.id.txtUpper);
        txtLower = findViewById(R.id.txtLower);
        imgBack = findViewById(R.id.imgBack);
        imgPicker = findViewById(R.id.imgPicker);
        imgPencil = findViewById(R.id.imgPencil);
        imgEraser = findViewById(R.id.imgEraser);
        imgDownload = findViewById(R.id.imgDownload);
        imgShare = findViewById(R.id.imgShare);
        // The folder is created here and again in saveImage, so a save still finds it if it was
        // removed in the meantime.
        saveDirectory = Environment.getExternalStorageDirectory() + "/PreSchool/";
        File dir = new File(saveDirectory);
        if (!dir.exists()) dir.mkdirs();
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        imgLeft = findViewById(R.id.imgLeft);
        imgRight = findViewById(R.id.imgRight);
        // Starts hidden because position begins at 0, leaving the left arrow nowhere to go.
        imgLeft.setVisibility(View.GONE);
    }

    private void clickEvent() {
        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgPicker.setOnClickListener(this);
        imgPencil.setOnClickListener(this);
        imgEraser.setOnClickListener(this);
        imgDownload.setOnClickListener(this);
        imgShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgLeft:
                position--;
                // Clearing before DisplayTxtSound makes each letter start on an empty canvas.
                // After a step left, position is below the last index, so showing the right arrow
                // is correct.
                myDrawView.clear();
                imgRight.setVisibility(View.VISIBLE);
                if (position == 0)
                    imgLeft.setVisibility(View.GONE);

                DisplayTxtSound();
                break;
            case R.id.imgRight:
                position++;
                myDrawView.clear();
                imgLeft.setVisibility(View.VISIBLE);
                // Example: with 26 letters, pressing right at position 24 gives 25, the last
                // index, so the right arrow hides and position cannot go past 25.
                if (position == alphabetList.size() - 1) {
                    imgRight.setVisibility(View.GONE);
                }
                DisplayTxtSound();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgPicker:
                colorPicker();
                break;
            case R.id.imgPencil:
                // The width is restored before the colour, so the pencil starts at StrokPencil
                // rather than the eraser's wider stroke.
                CanvasViewTracing.mPaint.setStrokeWidth(StrokPencil);
                // A colour picked since the eraser is kept; the eraser's white gives back prevColor.
                if (CanvasViewTracing.mPaint.getColor() != Color.WHITE) {
                    prevColor = CanvasViewTracing.mPaint.getColor();
                }
                // Example: pressing the eraser twice stores white in prevColor on the second
                // press, and this check then restores the default dark red so the pencil does not
                // draw white.
                if (prevColor == Color.WHITE) {
                    prevColor = Color.parseColor("#FFBF0000");
                }
                CanvasViewTracing.mPaint.setColor(prevColor);
                openDialog(1);
                break;
            case R.id.imgEraser:
                // Whatever colour is current is kept so the next pencil press can restore it.
                prevColor = CanvasViewTracing.mPaint.getColor();
                CanvasViewTracing.mPaint.setStrokeWidth(StrokErase);
                CanvasViewTracing.mPaint.setColor(Color.WHITE);
                // 0 opens the width dialog for the eraser, and its seek bar changes the paint
                // width live.
                openDialog(0);
                break;
            case R.id.imgDownload:
                // The status must be set before the permission branch, because a granted request
                // calls saveImage later from the callback.
                clickStatus = 0;
                if (!checkPermission()) {
                    requestPermission();
                } else {
                    saveImage();
                }
                break;
            case R.id.imgShare:
                clickStatus = 1;
                if (!checkPermission()) {
                    requestPermission();
                } else {
                    saveImage();
                }

                break;
        }
    }

    private void DisplayTxtSound() {
        // Both text views show the same letter, in upper and lower case, in the letter's colour.
        // parseColor needs a #RRGGBB or #AARRGGBB code, which every entry in prepareData supplies.
        txtUpper.setText(alphabetList.get(position).getName());
        txtLower.setText(alphabetList.get(position).getName().toLowerCase());
        txtUpper.setTextColor(Color.parseColor(alphabetList.get(position).getColorCode()));
        txtLower.setTextColor(Color.parseColor(alphabetList.get(position).getColorCode()));
        // A new MediaPlayer is created for each letter and releases itself when the sound ends.
        Utils.playOnce(getApplicationContext(), alphabetList.get(position).getSound());
        // The dotted font is loaded from assets on every call, so each letter change creates a new
        // Typeface.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/dot_text.ttf");
        txtUpper.setTypeface(typeface);
        txtLower.setTypeface(typeface);


        // Each call adds another banner view to idAds at the bottom centre. Any exception,
        // including one from a missing layout, is swallowed so the letter is still shown.
        try {
            RelativeLayout relLayout = findViewById(R.id.idAds);
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relLayout.addView(startAppBanner, bannerParameters);
        } catch (Exception ignored) {
        }

    }


    private void prepareData() {
        // Clearing first keeps the list at exactly 26 entries if this runs again. The order here
        // is the navigation order, and each entry gets id 0, its letter, its raw sound and the
        // colour of its text.
        alphabetList.clear();
        alphabetList.add(new Alphabet(0, "A", R.raw.a, "#FFE5EB"));
        alphabetList.add(new Alphabet(0, "B", R.raw.b, "#c1d8c1"));
        alphabetList.add(new Alphabet(0, "C", R.raw.c, "#ff00fe"));
        alphabetList.add(new Alphabet(0, "D", R.raw.d, "#eab2e9"));
        alphabetList.add(new Alphabet(0, "E", R.raw.e, "#DC9900"));
        alphabetList.add(new Alphabet(0, "F", R.raw.f, "#d6c9ab"));
        alphabetList.add(new Alphabet(0, "G", R.raw.g, "#b2adad"));
        alphabetList.add(new Alphabet(0, "H", R.raw.h, "#aebfab"));
        alphabetList.add(new Alphabet(0, "I", R.raw.i, "#e3c4e3"));
        alphabetList.add(new Alphabet(0, "J", R.raw.j, "#e7aaa3"));
        alphabetList.add(new Alphabet(0, "K", R.raw.k, "#bacdea"));
        alphabetList.add(new Alphabet(0, "L", R.raw.l, "#c49dcc"));
        alphabetList.add(new Alphabet(0, "M", R.raw.m, "#da8302"));
        alphabetList.add(new Alphabet(0, "N", R.raw.n, "#e1cbaa"));
        alphabetList.add(new Alphabet(0, "O", R.raw.o, "#afc3af"));
        alphabetList.add(new Alphabet(0, "P", R.raw.p, "#b6aadd"));
        alphabetList.add(new Alphabet(0, "Q", R.raw.q, "#ddb7cb"));
        alphabetList.add(new Alphabet(0, "R", R.raw.r, "#dbabc0"));
        alphabetList.add(new Alphabet(0, "S", R.raw.s, "#aec9ae"));
        alphabetList.add(new Alphabet(0, "T", R.raw.t, "#aac3aa"));
        alphabetList.add(new Alphabet(0, "U", R.raw.u, "#dbc5a5"));
        alphabetList.add(new Alphabet(0, "V", R.raw.v, "#a4c9c9"));
        alphabetList.add(new Alphabet(0, "W", R.raw.w, "#fba4cb"));
        alphabetList.add(new Alphabet(0, "X", R.raw.x, "#aac0e1"));
        alphabetList.add(new Alphabet(0, "Y", R.raw.y, "#9dd49d"));
        alphabetList.add(new Alphabet(0, "Z", R.raw.z, "#dda5a5"));

    }

    public boolean checkPermission() {
        // Returns true only when write access to external storage has already been granted.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;

    }

    private void requestPermission() {
        // Request code 1 is the only code that onRequestPermissionsResult acts on.
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // The results array can be empty when the request is interrupted, so it is checked
            // before index 0 is read.
            if (grantResults.length > 0) {
                boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (storageAccepted) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    // A grant goes straight on to saving, with clickStatus still telling a
                    // download from a share.
                    saveImage();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // Save Bitmap image to  File & show ShareOnWhatsUp
    private void saveImage() {
        String currentDateTimeString;
        saveDirectory = Environment.getExternalStorageDirectory() + "/PreSchool/";
        File dir = new File(saveDirectory);
        if (!dir.exists())
            dir.mkdirs();

        // The file name is the current time in milliseconds with a random number from 0 to 9999
        // appended; for example, time 123456 and n 42 give 12345642.png. The suffix makes two
        // saves in the same millisecond less likely to share a name.
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        currentDateTimeString = String.valueOf((new Date()).getTime()) + n;
        // This string and the File below point to the same place only because saveDirectory ends with
        // "/". shareImage decodes from this path, so the two must stay in step.
        String path = saveDirectory + currentDateTimeString + ".png";

        File file = new File(dir, currentDateTimeString + ".png");
        // A failure in createNewFile is only logged; if the file cannot be written, the
        // FileOutputStream below throws into the catch that shows a toast.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(file);
            Bitmap b = myDrawView.getBitmap();
            // The drawing is copied onto a fresh white bitmap of the display size, so transparent
            // areas of the canvas come out white. PNG is lossless, so the quality value of 100 has
            // no effect.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawRect(new Rect(0, 0, width, height), paint);
            canvas.drawBitmap(b, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
            // Only a plain download shows the snackbar; a share goes on to the chooser instead.
            if (clickStatus == 0) {
                Utils.ShowSnackbar("Image save to Gallery successfully", myDrawView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),
                    "some error occure. please close it and try again it", Toast.LENGTH_LONG).show();
        }
        // Sharing runs even if the write above failed, and any error it raises is ignored.
        if (clickStatus == 1 || clickStatus == 2) {
            try {
                shareImage(path);
            } catch (Exception ignored) {
            }
        }
    }

    private void shareImage(String path) {
        // Reads the saved PNG back and inserts a copy into the image media store, which returns a
        // content URI string for the new entry. If insertImage returns null, Uri.parse throws and
        // the catch in saveImage drops the share.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String bitmapPath = MediaStore.Images.Media.insertImage(
                getContentResolver(), bitmap, "Image Description", null);
        Uri bitmapUri = Uri.parse(bitmapPath);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");

        intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        // The send intent is limited to one fixed package before it is wrapped in a chooser.
        intent.setPackage("com.whatsapp");
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    // Open Dialog For Change Stroke Width
    private void openDialog(final int type) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // type 0 edits the eraser width and any other value edits the pencil width; the same test
        // chooses both the field that is read and the field that is written.
        builder.setTitle(type == 0 ? "Rubber width" : "Pencil width");
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.stroke, null);

        final SeekBar simpleSeekBar = dialogView.findViewById(R.id.sizeBarDraw); // initiate the seekbar
        final TextView txtPro = dialogView.findViewById(R.id.txtPro); // initiate the textview
        txtPro.setText((type == 0 ? StrokErase : StrokPencil) + "");
        // The progress is set before the listener is attached, so this starting value does not
        // rewrite either width.
        simpleSeekBar.setProgress(type == 0 ? StrokErase : StrokPencil);
        simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar,
                                          int progresValue, boolean fromUser) {
                // Each move stores the width for this tool and applies it to the shared paint at
                // once. For example, sliding to 40 in the eraser dialog sets StrokErase and the
                // stroke width to 40, and a value of 0 gives Paint's one-pixel hairline.
                progress = progresValue;
                txtPro.setText(progress + "");
                if (type == 0) {
                    StrokErase = progress;
                } else {
                    StrokPencil = progress;
                }
                CanvasViewTracing.mPaint.setStrokeWidth(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sets the bar back to the stored width, which the last onProgressChanged has
                // already made equal to the current value.
                seekBar.setProgress(type == 0 ? StrokErase : StrokPencil);
            }
        });


        // The dialog has no buttons; each change is already applied, so it is closed with back or
        // a touch outside it.
        builder.setView(dialogView);
        final AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * This writes into btnSelect, which is assigned only in colorPicker. It is created from that
     * dialog's picker button, so the field is set by then.
     */
    public class UpdateColor implements ColorPickerDialog.OnColorChangedListener {
        /**
         * Called by ColorPickerDialog with the chosen colour, and updates the preview button and
         * the shared paint together.
         */
        public void colorChanged(int color) {
            btnSelect.setBackgroundColor(color);
            CanvasViewTracing.mPaint.setColor(color);
        }
    }

    // Open Dialog for Picker Color
    private void colorPicker() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pick Color");
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.color_pick_static, null);

        Button btn1 = dialogView.findViewById(R.id.btn1);
        Button btn2 = dialogView.findViewById(R.id.btn2);
        Button btn3 = dialogView.findViewById(R.id.btn3);
        Button btn4 = dialogView.findViewById(R.id.btn4);
        Button btn5 = dialogView.findViewById(R.id.btn5);
        Button btn6 = dialogView.findViewById(R.id.btn6);
        Button btn7 = dialogView.findViewById(R.id.btn7);
        Button btn8 = dialogView.findViewById(R.id.btn8);
        Button btn9 = dialogView.findViewById(R.id.btn9);
        Button btn10 = dialogView.findViewById(R.id.btn10);
        ImageView btnPicker = dialogView.findViewById(R.id.btnPicker);
        // btnSelect is reassigned each time this dialog opens, so UpdateColor and the palette
        // buttons write to the preview in the dialog opened last.
        btnSelect = dialogView.findViewById(R.id.btnSelect);

        // The banner in the dialog is optional; a missing view or a load error is swallowed.
        try {
            AdView mAdView = dialogView.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception ignored) {
        }

        btnPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the free colour picker on top of this dialog, and its result reaches the
                // paint through UpdateColor.
                new ColorPickerDialog(TracingActivity.this, new UpdateColor(), 0).show();
            }
        });

        // Each palette button sets the shared paint colour at once and shows it on btnSelect, so
        // drawing uses the new colour even before OK is pressed.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CanvasViewTracing.mPaint.setColor(Color.BLACK);
                btnSelect.setBackgroundColor(Color.BLACK);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CanvasViewTracing.mPaint.setColor(Color.RED);
                btnSelect.setBackgroundColor(Color.RED);
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CanvasViewTracing.mPaint.setColor(Color.parseColor("#FFFBBE66"));
                btnSelect.setBackgroundColor(Color.parseColor("#FFFBBE66"));
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CanvasViewTracing.mPaint.setColor(Color.parseColor("#FF65A657"));
                btnSelect.setBackgroundColor(Color.parseColor("#FF65A657"));
            }
        });
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CanvasViewTracing.mPaint.setColor(Color.parseColor("#FF1096EF"));
                btnSelect.setBackgroundColor(Color.parseColor("#FF1096EF"));
            }
        });
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CanvasViewTracing.mPaint.setColor(Color.parseColor("#FF992416"));
                btnSelect.setBackgroundColor(Color.parseColor("#FF992416"));
            }
        });
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CanvasViewTracing.mPaint.setColor(Color.parseColor("#FFBF0000"));
                btnSelect.setBackgroundColor(Color.parseColor("#FFBF0000"));
            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CanvasViewTracing.mPaint.setColor(Color.parseColor("#FF70BF42"));
                btnSelect.setBackgroundColor(Color.parseColor("#FF70BF42"));
            }
        });

        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CanvasViewTracing.mPaint.setColor(Color.parseColor("#FFBFBFBF"));
                btnSelect.setBackgroundColor(Color.parseColor("#FFBFBFBF"));
            }
        });

        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // White matches the eraser colour, so a later pencil press treats it as erased and
                // restores prevColor instead of keeping white.
                CanvasViewTracing.mPaint.setColor(Color.WHITE);
                btnSelect.setBackgroundColor(Color.WHITE);
            }
        });

        // OK adds nothing because each choice has already been applied; the button only closes the
        // dialog.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setView(dialogView);
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // adsFlag is a static counter on MainActivity; an ad is considered only when it reaches a
        // multiple of 10, for example on the tenth and twentieth increment.
        MainActivity.adsFlag++;
        finish();
        // finish is called first, and the ad is still shown with this activity. If the
        // interstitial never loaded, the other ad library's back-press handler runs instead.
        if (MainActivity.adsFlag % 10 == 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            } else {
                StartAppAd.onBackPressed(this);
            }
        }
    }

}

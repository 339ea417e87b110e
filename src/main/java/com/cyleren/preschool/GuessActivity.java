/*
 * A 26-item alphabet quiz screen: each item shows a letter picture and three candidate pictures,
 * and tapping the candidate whose slot number equals the item's code string counts as right.
 * prepareData fills the list, and loadImage then shows the item at position and plays its clips. A
 * right answer goes through RightAns, which blocks further taps with waitingForNext and moves
 * position forward. It then schedules clips and the next loadImage on the shared handler, and
 * onDestroy cancels anything still pending. The arrow buttons change position directly, and the
 * back button counts exits in a static counter that decides when a full-screen ad is shown.
 */
package com.cyleren.preschool;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyleren.preschool.model.Alphabet;
import com.cyleren.preschool.model.Utils;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.Locale;

/**
 * All state lives in these fields, and position always indexes alphabetList, which holds 26 items
 * once prepareData has run.
 */
public class GuessActivity extends AppCompatActivity {
    private ArrayList<Alphabet> alphabetList= new ArrayList<>();

    ImageView imgAlpha;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ImageView imgRight;
    ImageView imgLeft;
    ImageView imgBack;


    /**
     * Index of the shown item, kept between 0 and alphabetList.size() - 1 by the arrow visibility
     * rules and the bound check in RightAns.
     */
    int position=0;
    /**
     * Holds at most one clip at a time; each place that starts a clip first stops and releases the
     * previous one, so clips never overlap.
     */
    MediaPlayer mediaPlayer = null;
    TextToSpeech textToSpeech;
    /** Runs the delayed clips and the next item, and drops them when the screen is destroyed. */
    Handler handler = new Handler();
    /**
     * Set by a right answer and cleared when loadImage shows the next item, so taps on the old
     * pictures are ignored.
     */
    boolean waitingForNext = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this ordering is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guess);

        imgAlpha = findViewById(R.id.imgAlpha);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        imgLeft = findViewById(R.id.imgLeft);
        imgRight = findViewById(R.id.imgRight);
        imgBack = findViewById(R.id.imgBack);

        // Starts hidden because position begins at 0, so there is no earlier item.
        imgLeft.setVisibility(View.GONE);

        img1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (waitingForNext) return;
                Alphabet alphabet = alphabetList.get(position);
                // The code string names the correct slot; for the "apple" item, code "1" makes
                // img1 the only right tap.
                if(alphabet.getColorCode().equals("1"))
                {
                    RightAns();
                }
                else{

                    // This clip is not kept in mediaPlayer, so loadImage and the delayed callbacks
                    // do not stop it. It releases itself when it ends.
                    Utils.playOnce(getApplicationContext() , R.raw.try_again);
                }
            }
        });
        img2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (waitingForNext) return;
                Alphabet alphabet = alphabetList.get(position);
                // Same rule for the middle slot; the "car" item has code "2".
                if(alphabet.getColorCode().equals("2"))
                {
                    RightAns();
                }
                else{
                    Utils.playOnce(getApplicationContext() , R.raw.try_again);
                }
            }
        });
        img3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (waitingForNext) return;
                Alphabet alphabet = alphabetList.get(position);
                if(alphabet.getColorCode().equals("3"))
                {
                    RightAns();
                }
                else{
                    Utils.playOnce(getApplicationContext() , R.raw.try_again);
                }
            }
        });
        // Unlike the picture taps, the arrows do not check waitingForNext.
        imgLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                position--;
                imgRight.setVisibility(View.VISIBLE);
                // Hides the left arrow again on the first item so position cannot go below 0.
                if(position == 0){
                    imgLeft.setVisibility(View.GONE);
                }
                loadImage();
            }
        });
        imgRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                position ++;
                imgLeft.setVisibility(View.VISIBLE);
                // With 26 items, the right arrow disappears at position 25, so position++ never
                // runs past the list.
                if(position == alphabetList.size() - 1)
                    imgRight.setVisibility(View.GONE);
                loadImage();
            }
        });
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // adsFlag is a static counter shared with MainActivity and is increased before the
                // check, so the exits that bring it to 10, 20, 30 and so on show an ad.
                MainActivity.adsFlag++;
                finish();
                if (MainActivity.adsFlag%10==0){
                    StartAppAd.showAd(GuessActivity.this);
                }
            }
        });

        prepareData();
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        // Shows item 0 once the list is filled; loadImage reads alphabetList, so it must come
        // after prepareData.
        loadImage();
    }



    /**
     * Clears the answer lock, starts the item's own sound, schedules the prompt clip, and binds
     * the four pictures of the item at position.
     */
    private void loadImage() {

        waitingForNext = false;
        if(mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer =null;
        }
        // MediaPlayer.create is given the item's raw resource from getSound, so each item brings
        // its own clip.
        mediaPlayer = MediaPlayer.create(this,alphabetList.get(position).getSound());
        mediaPlayer.start();

        // After 500 ms this stops the item sound, so an item clip is heard for at most half a
        // second before the prompt replaces it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mediaPlayer != null)
                {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.guess_in_below_picture);
                mediaPlayer.start();
            }
        }, 500);
        // imgAlpha gets the letter picture, and the three slots get getGuessImage,
        // getAlphaImgDetail and getForImage in order, which is the 1-2-3 numbering the tap
        // handlers test.
        imgAlpha.setBackground(getResources().getDrawable(alphabetList.get(position).getId()));
        img1.setBackground(getResources().getDrawable(alphabetList.get(position).getGuessImage()));
        img2.setBackground(getResources().getDrawable(alphabetList.get(position).getAlphaImgDetail()));
        img3.setBackground(getResources().getDrawable(alphabetList.get(position).getForImage()));

        try {
            // The ad views are looked up and filled again on every call, so each item change sends
            // a new ad request.
            AdView adView = (com.google.android.gms.ads.AdView)findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            //            StartApp Ads
            RelativeLayout startLayout = findViewById(R.id.idAds);
            Banner startAppBanner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters =  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            startLayout.addView(startAppBanner, bannerParameters);

        } catch (Exception e) {
            // ads are optional; failures are ignored
        }
    }

    /**
     * Speaks the item's name and moves to the next item. On the last item, position stays put and
     * the same item is loaded again. Picture taps are ignored until that load.
     */
    private void RightAns() {
        waitingForNext = true;
        // QUEUE_FLUSH drops any speech still queued, so quick right answers only say the newest
        // name.
        textToSpeech.speak(alphabetList.get(position).getName(), TextToSpeech.QUEUE_FLUSH, null);
        // On the last item (position 25), position stays put and the same item comes back;
        // otherwise the next one is loaded.
        if (position < alphabetList.size() - 1) {
            position ++;
        }
        if (position == alphabetList.size() - 1)
            imgRight.setVisibility(View.GONE);
        // At 400 ms the success clip replaces whatever mediaPlayer is playing; the spoken name
        // runs through TextToSpeech, not mediaPlayer, so this stop does not cut it off.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mediaPlayer != null)
                {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.guess_success);
                mediaPlayer.start();
            }
        }, 400);
        // At 3000 ms loadImage stops the success clip, clears waitingForNext and shows the item
        // now at position.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                loadImage();
            }
        }, 3000);
        // Position is at least 1 here, since it either grew from 0 or was already the last index,
        // so the left arrow is always valid.
        imgLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending prompt, success and loadImage callbacks so none of them create a
        // player after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Frees the speech engine made in onCreate; without it the engine connection would outlive
        // the activity.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    private void prepareData() {

        // Clearing first means a second call rebuilds the same 26 items instead of adding
        // duplicates.
        alphabetList.clear();

        // In each row the digit is the place, among the three picture arguments, of the picture
        // that matches the name; for "apple" the first one, aforapple, gets "1".
        alphabetList.add(new Alphabet(R.raw.a, R.drawable.a,R.drawable.aforapple,R.drawable.cforcar,R.drawable.nfornest,"1","apple"));
        alphabetList.add(new Alphabet(R.raw.b, R.drawable.b,R.drawable.lforlion,R.drawable.bforball,R.drawable.iforigloo,"2","ball"));
        alphabetList.add(new Alphabet(R.raw.c, R.drawable.c,R.drawable.zforzebra,R.drawable.cforcar,R.drawable.lforlion,"2","car"));
        alphabetList.add(new Alphabet(R.raw.d, R.drawable.d,R.drawable.dfordog,R.drawable.bforball,R.drawable.wforwhale,"1","dog"));
        alphabetList.add(new Alphabet(R.raw.e, R.drawable.e,R.drawable.hforhat,R.drawable.eforele,R.drawable.xforxylo,"2","elephant"));
        // Here the matching picture fforfox is the third argument, so the code is "3" and only
        // img3 is accepted.
        alphabetList.add(new Alphabet(R.raw.f, R.drawable.f,R.drawable.kforkangaroo,R.drawable.qforqueen,R.drawable.fforfox,"3","fox"));
        alphabetList.add(new Alphabet(R.raw.g, R.drawable.g,R.drawable.gforgoat,R.drawable.hforhat,R.drawable.oforowl,"1","goat"));
        alphabetList.add(new Alphabet(R.raw.h, R.drawable.h,R.drawable.sforsun,R.drawable.hforhat,R.drawable.vforviolin,"2","hat"));
        alphabetList.add(new Alphabet(R.raw.i, R.drawable.i,R.drawable.iforigloo,R.drawable.uforumbrella,R.drawable.pforpig,"1","igloo"));
        alphabetList.add(new Alphabet(R.raw.j, R.drawable.j,R.drawable.aforapple,R.drawable.tfortrain,R.drawable.jforjoker,"3","joker"));
        alphabetList.add(new Alphabet(R.raw.k, R.drawable.k,R.drawable.sforsun,R.drawable.kforkangaroo,R.drawable.oforowl,"2","kangaroo"));
        alphabetList.add(new Alphabet(R.raw.l, R.drawable.l,R.drawable.fforfox,R.drawable.cforcar,R.drawable.lforlion,"3","lion"));
        alphabetList.add(new Alphabet(R.raw.m, R.drawable.m,R.drawable.iforigloo,R.drawable.uforumbrella,R.drawable.mforouse,"3","mouse"));
        alphabetList.add(new Alphabet(R.raw.n, R.drawable.n,R.drawable.nfornest,R.drawable.uforumbrella,R.drawable.bforball,"1","nest"));
        alphabetList.add(new Alphabet(R.raw.o, R.drawable.o,R.drawable.sforsun,R.drawable.oforowl,R.drawable.yforyak,"2","owl"));
        alphabetList.add(new Alphabet(R.raw.p, R.drawable.p,R.drawable.eforele,R.drawable.pforpig,R.drawable.dfordog,"2","pig"));
        alphabetList.add(new Alphabet(R.raw.q, R.drawable.q,R.drawable.aforapple,R.drawable.cforcar,R.drawable.qforqueen,"3","queen"));
        alphabetList.add(new Alphabet(R.raw.r, R.drawable.r,R.drawable.yforyak,R.drawable.rforrabbit,R.drawable.vforviolin,"2","rabbit"));
        alphabetList.add(new Alphabet(R.raw.s, R.drawable.s,R.drawable.sforsun,R.drawable.gforgoat,R.drawable.cforcar,"1","sun"));
        alphabetList.add(new Alphabet(R.raw.t, R.drawable.t,R.drawable.lforlion,R.drawable.aforapple,R.drawable.tfortrain,"3","train"));
        alphabetList.add(new Alphabet(R.raw.u, R.drawable.u,R.drawable.xforxylo,R.drawable.uforumbrella,R.drawable.zforzebra,"2","umbrella"));
        alphabetList.add(new Alphabet(R.raw.v, R.drawable.v,R.drawable.dfordog,R.drawable.eforele,R.drawable.vforviolin,"3","violin"));
        alphabetList.add(new Alphabet(R.raw.w, R.drawable.w,R.drawable.wforwhale,R.drawable.sforsun,R.drawable.rforrabbit,"1","whale"));
        alphabetList.add(new Alphabet(R.raw.x, R.drawable.x,R.drawable.kforkangaroo,R.drawable.xforxylo,R.drawable.uforumbrella,"2","xylo"));
        alphabetList.add(new Alphabet(R.raw.y, R.drawable.y,R.drawable.tfortrain,R.drawable.wforwhale,R.drawable.yforyak,"3","yak"));
        alphabetList.add(new Alphabet(R.raw.z, R.drawable.z,R.drawable.zforzebra,R.drawable.xforxylo,R.drawable.eforele,"1","zebra"));
    }
}

package com.cyleren.preschool.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.cyleren.preschool.BuildConfig;
import com.google.android.material.snackbar.Snackbar;

/**
 * Share, rate, more apps and feedback actions of the menus and the drawer, and the save message.
 */
public class Utils {
    private static final String STORE_DETAILS = "details?id=" + BuildConfig.APPLICATION_ID;
    private static final String MAKER_SEARCH = "search?q=pub:Example%20Studio";
    private static final String CONTACT = "contact@example-studio.example";

    public static void shareEasySpa(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/" + STORE_DETAILS);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void rateUs(Context context) {
        openStore(context, STORE_DETAILS);
    }

    public static void moreApp(Context context) {
        openStore(context, MAKER_SEARCH);
    }

    public static void shareToGMail(Context context) {
        email(context, "Feedback");
    }

    public static void GMailToSupport(Context context) {
        email(context, "Support");
    }

    public static void ShowSnackbar(String text, View view) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }

    /** Plays a sound on a new player that releases itself when the sound ends. */
    public static void playOnce(Context context, int sound) {
        MediaPlayer player = MediaPlayer.create(context, sound);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    /**
     * Opens the store app at the given page, or the store's web page when no store app answers.
     */
    private static void openStore(Context context, String page) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + page)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/" + page)));
        }
    }

    private static void email(Context context, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CONTACT));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(Intent.createChooser(intent, "Send email"));
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's load error, the only outcome of a load here.
 */
public final class LoadAdError {
}

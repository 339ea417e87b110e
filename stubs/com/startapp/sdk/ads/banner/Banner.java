package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the StartApp SDK's banner (no ad SDK is served here): an empty view.
 */
public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}

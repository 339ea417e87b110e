package com.cyleren.preschool.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The tracing canvas. Its paint (red, 25 wide at first) is also reachable through the static
 * mPaint, which the tracing screen's tools change.
 */
public class CanvasViewTracing extends CanvasView {
    public static Paint mPaint;

    public CanvasViewTracing(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = super.mPaint;
        mPaint.setColor(Color.parseColor("#FFBF0000"));
        mPaint.setStrokeWidth(25);
    }

    public void clear() {
        getBitmap().eraseColor(Color.TRANSPARENT);
        invalidate();
    }
}

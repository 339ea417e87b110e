/*
 * Keeps a finger drawing in an off-screen bitmap the size of the view. A touch-down starts a fresh
 * path and each move extends it. Lifting the finger draws the path into the bitmap through mCanvas
 * and then clears it. onDraw paints the bitmap and then any stroke still in progress on top.
 * onSizeChanged must run before the first draw or touch-up, since it creates the bitmap and
 * canvas. Because mPaint is public, changes to it apply to later strokes and to the stroke in
 * progress.
 */
package com.cyleren.preschool.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The drawing canvas: each finger stroke is drawn with mPaint into a bitmap the size of the view.
 */
public class CanvasView extends View {
    public Paint mPaint;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private final Path mPath = new Path();

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(5);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change makes a new blank bitmap, so strokes drawn before it are dropped.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0, 0, null);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                // Committing to the bitmap before reset is what keeps the stroke on screen once
                // the path is cleared.
                mCanvas.drawPath(mPath, mPaint);
                mPath.reset();
                break;
            // Other actions, such as a cancel, return false without redrawing and leave any
            // partial path in place.
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}

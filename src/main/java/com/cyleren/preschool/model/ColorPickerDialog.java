/*
 * Shows a colour picker dialog whose only content is a ColorView drawn in code. The top four
 * fifths of that view are the colour field: a horizontal hue gradient with a vertical gradient
 * laid over it. The bottom fifth is a swatch of the current colour. Each touch maps its position
 * to HSV and repaints the swatch, and lifting the finger hands that colour to the listener and
 * closes the dialog.
 */
package com.cyleren.preschool.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.math.MathUtils;

/**
 * A dialog with a colour field drawn in code: the hue runs from left to right, and each hue from
 * white at the top through the full colour to black at the bottom. The band below shows the colour
 * under the finger (the initial colour at first); lifting the finger hands it to the listener.
 */
public class ColorPickerDialog extends AppCompatDialog {

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    private final OnColorChangedListener mListener;
    private final int mInitialColor;

    public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
        super(context);
        mListener = listener;
        mInitialColor = initialColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Pick Color");
        setContentView(new ColorView(getContext()));
    }

    private class ColorView extends View {
        private final Paint mHuePaint = new Paint();
        private final Paint mShadePaint = new Paint();
        private final Paint mColorPaint = new Paint();
        private final int mSize;

        ColorView(Context context) {
            super(context);
            // Preferred edge for both sides, 240 dp in pixels; at density 2.0 that is 480 px.
            mSize = (int) (240 * getResources().getDisplayMetrics().density);
            mColorPaint.setColor(mInitialColor);
        }

        private int fieldHeight() {
            // Integer arithmetic; a 480 px tall view gives a 384 px field and leaves 96 px for the
            // swatch.
            return getHeight() * 4 / 5;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // resolveSize fits the 240 dp preference to the parent's limits, taking a smaller size
            // when the parent allows less.
            setMeasuredDimension(resolveSize(mSize, widthMeasureSpec),
                    resolveSize(mSize, heightMeasureSpec));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Rebuilt on each size change so the gradients span the current width and field
            // height.
            mHuePaint.setShader(new LinearGradient(0, 0, w, 0, new int[] {Color.RED, Color.YELLOW,
                    Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED},
                    null, Shader.TileMode.CLAMP));
            // The two 0.5 stops make a hard join at the middle: opaque white fades to clear over
            // the top half, and clear darkens to black over the bottom half, matching the
            // saturation and value mapping in onTouchEvent.
            mShadePaint.setShader(new LinearGradient(0, 0, 0, fieldHeight(),
                    new int[] {Color.WHITE, 0x00FFFFFF, Color.TRANSPARENT, Color.BLACK},
                    new float[] {0, 0.5f, 0.5f, 1}, Shader.TileMode.CLAMP));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), fieldHeight(), mHuePaint);
            canvas.drawRect(0, 0, getWidth(), fieldHeight(), mShadePaint);
            canvas.drawRect(0, fieldHeight(), getWidth(), getHeight(), mColorPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Clamping maps touches outside the field onto its edge; a touch over the swatch gives
            // y = 1, which is black.
            float x = MathUtils.clamp(event.getX() / getWidth(), 0, 1);
            float y = MathUtils.clamp(event.getY() / fieldHeight(), 0, 1);
            // The hue runs 0 to 360 across, and % 360 turns the right edge back into the red of
            // the left edge. The top half keeps value 1 and raises saturation from 0; the bottom
            // half keeps saturation 1 and lowers value to 0. For example, y = 0.25 gives
            // saturation 0.5 and value 1, and y = 0.75 gives saturation 1 and value 0.5.
            float[] hsv = {x * 360 % 360, y < 0.5f ? 2 * y : 1, y < 0.5f ? 1 : 2 - 2 * y};
            mColorPaint.setColor(Color.HSVToColor(hsv));
            invalidate();
            // Only the lifting touch reports a colour; down and move touches just preview it in
            // the swatch.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mListener.colorChanged(mColorPaint.getColor());
                dismiss();
            }
            return true;
        }
    }
}

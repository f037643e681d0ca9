/*
 * ImageView that sends every touch to a ScaleGestureDetector. The inner zoomInOut listener
 * multiplies a running scale factor by each pinch step, clamps it to the range 1 to 3, and then
 * invalidates and requests layout. onDraw and onSizeChanged only delegate to ImageView.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class customImages extends ImageView {
    private float mScaleFactor = 1.f;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * The bounds are static, so all instances share them.
     */
    private static float min_zOOm= 1.f, max_zOOm=3.f;

    public customImages(Context context) {
        super(context);
        scaleGestureDetector = new ScaleGestureDetector(context, new zoomInOut());
    }

    public customImages(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleGestureDetector = new ScaleGestureDetector(context, new zoomInOut());
    }




    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so later move and up events keep arriving here.
        return true;
    }

    public class zoomInOut extends  ScaleGestureDetector.SimpleOnScaleGestureListener{

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *=  detector.getScaleFactor();
            // At 2.5 with a pinch step of 1.5, the product 3.75 clamps to 3. At 1.0 with a step of
            // 0.8, the product 0.8 clamps back to 1.
            mScaleFactor = Math.max(min_zOOm, Math.min(max_zOOm, mScaleFactor)
            );
            invalidate();
            requestLayout();
            return true;
        }
    }


}

package com.evtedor.gamelife.widget.Photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that can be zoomed with two fingers (up to the max scale), moved while zoomed, and
 * reset or zoomed in with a double tap. While zoomed it keeps the touch from its parent (a
 * ViewPager), so moving the image does not turn the page.
 */
public class PhotoView extends ImageView {
    private float mMaxScale = 3.0f;
    private float mScale = 1.0f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(mScale * detector.getScaleFactor());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > 1.0f) {
                    moveBy(-distanceX, -distanceY);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setZoom(mScale > 1.0f ? 1.0f : Math.min(2.0f, mMaxScale));
                return true;
            }
        });
    }

    /**
     * The largest zoom factor (3 by default).
     */
    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
        if (mScale > maxScale) {
            setZoom(maxScale);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(mScale > 1.0f || event.getPointerCount() > 1);
        }
        return true;
    }

    private void setZoom(float scale) {
        mScale = Math.max(1.0f, Math.min(scale, mMaxScale));
        setScaleX(mScale);
        setScaleY(mScale);
        moveBy(0, 0);
    }

    /**
     * Moves the zoomed view, keeping its edges over the original bounds.
     */
    private void moveBy(float dx, float dy) {
        float maxX = (mScale - 1.0f) * getWidth() / 2;
        float maxY = (mScale - 1.0f) * getHeight() / 2;
        setTranslationX(Math.max(-maxX, Math.min(getTranslationX() + dx, maxX)));
        setTranslationY(Math.max(-maxY, Math.min(getTranslationY() + dy, maxY)));
    }
}

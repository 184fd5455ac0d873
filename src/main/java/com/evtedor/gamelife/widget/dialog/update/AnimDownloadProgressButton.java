/*
 * Draws a pill-shaped button with centred text. The state chooses the fill: in DOWNLOADING the
 * pill is drawn in the progress colour, and the part from the left up to the progress fraction is
 * painted over in the background colour. Callers move the progress with setProgress or
 * setProgressText, and every setter calls invalidate so the change shows on the next draw.
 */
package com.evtedor.gamelife.widget.dialog.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded button that shows a text, and while downloading fills from the left with the progress
 * and shows "text + progress%".
 */
public class AnimDownloadProgressButton extends View {
    /**
     * onDraw checks only for DOWNLOADING, so NORMAL and INSTALLING look the same.
     */
    public static final int NORMAL = 0;
    public static final int DOWNLOADING = 1;
    public static final int INSTALLING = 2;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * This is never null. setCurrentText turns null into an empty string, so onDraw can always
     * call toString.
     */
    private CharSequence mCurrentText = "";
    private float mProgress;
    /**
     * Progress is measured against this maximum. When it is 0 or less, onDraw skips the fill
     * instead of dividing by it.
     */
    private int mMaxProgress = 100;
    private int mState = NORMAL;

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundPaint.setColor(0xFFE09A00);
        mProgressPaint.setColor(0xFFB07800);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The default size is 16 multiplied by scaledDensity, so it follows the user's font scale.
        // setTextSize takes raw px instead.
        mTextPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        setClickable(true);
    }

    /**
     * Text size in px.
     */
    public void setTextSize(float size) {
        mTextPaint.setTextSize(size);
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        mCurrentText = text == null ? "" : text;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        // The value is clamped to the range 0 to mMaxProgress. For example, 130 with a maximum of
        // 100 is stored as 100.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    /**
     * Sets the progress and shows text followed by the progress in percent.
     */
    public void setProgressText(String text, float progress) {
        setProgress(progress);
        // The text uses the progress as passed, written as a float. For example, "Downloading "
        // with 42.5 shows "Downloading 42.5%", and 42 shows "Downloading 42.0%".
        mCurrentText = text + progress + "%";
        invalidate();
    }

    /**
     * 0 normal, 1 downloading, 2 installing.
     */
    public void setState(int state) {
        mState = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        // The corner radius is half the height, so the ends are full semicircles.
        canvas.drawRoundRect(mRect, radius, radius, mState == DOWNLOADING ? mProgressPaint : mBackgroundPaint);
        // The second round rect is clipped to the progress width. Only its left part shows, which
        // gives a fill that keeps the rounded left end.
        if (mState == DOWNLOADING && mMaxProgress > 0) {
            canvas.save();
            // For example, with a width of 300, progress 40 and a maximum of 100, the clip ends at
            // x = 120.
            canvas.clipRect(0, 0, getWidth() * mProgress / mMaxProgress, getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mBackgroundPaint);
            canvas.restore();
        }
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // ascent is negative, so this centres the glyphs vertically. For example, with a height of
        // 48, ascent -15 and descent 4, the baseline is 24 + 5.5 = 29.5.
        float y = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(mCurrentText.toString(), getWidth() / 2f, y, mTextPaint);
    }
}

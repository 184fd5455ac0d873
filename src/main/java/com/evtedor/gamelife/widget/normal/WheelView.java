/*
 * Draws a list of strings as a vertical wheel around a centre band marked by two lines. mSelected
 * is the row in the band, and mOffset is how far the finger has dragged the rows from rest. During
 * a drag, mOffset is kept within half a row of the selected one, and the selection moves by one
 * row each time that limit is passed. Lifting the finger sets mOffset back to 0 and reports
 * endSelect. setData resets the selection without reporting it, while setDefault reports it.
 */
package com.evtedor.gamelife.widget.normal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A vertical picker wheel: five rows shown, the middle one selected. Dragging moves the rows and
 * reports selecting; lifting the finger snaps to the middle row and reports endSelect.
 */
public class WheelView extends View {
    /**
     * Used only in onMeasure to ask for five rows of height.
     */
    private static final int SHOW_COUNT = 5;

    private ArrayList<String> mData = new ArrayList<>();
    /**
     * This is always a valid index while mData is not empty. It is reset to 0 by setData and
     * changed only by setDefault and by dragging.
     */
    private int mSelected;
    /** How far the rows are dragged from their rest position, in px. */
    private float mOffset;
    /**
     * The Y position of the last touch event. Each move adds only the change since that event.
     */
    private float mLastY;
    private final float mItemHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        mTextPaint.setTextSize(15 * density);
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectPaint.setTextSize(18 * density);
        mSelectPaint.setColor(0xFF333333);
        mSelectPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
    }

    public void setData(ArrayList<String> data) {
        // A null list is replaced with an empty one, so onDraw and onTouchEvent never see null.
        mData = data == null ? new ArrayList<String>() : data;
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    /**
     * Selects the row at index.
     */
    public void setDefault(int index) {
        // An index outside the list is ignored and no callback is made.
        if (index < 0 || index >= mData.size()) {
            return;
        }
        mSelected = index;
        mOffset = 0;
        invalidate();
        // The listener hears about programmatic selections too, so its endSelect runs once for
        // each setDefault call.
        if (mOnSelectListener != null) {
            mOnSelectListener.endSelect(mSelected, mData.get(mSelected));
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The requested height is five rows of 40 units times the density. The width takes
        // whatever the parent offers.
        int height = resolveSize((int) (mItemHeight * SHOW_COUNT), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        for (int i = 0; i < mData.size(); i++) {
            // Row i sits (i - mSelected) rows from the centre, shifted by the drag. For example,
            // with 120px rows and mOffset at 30, the row above the selected one is drawn 90px
            // above the centre.
            float y = centerY + (i - mSelected) * mItemHeight + mOffset;
            // Rows more than one row-height outside the view are skipped. Rows that are partly
            // visible are still drawn.
            if (y < -mItemHeight || y > getHeight() + mItemHeight) {
                continue;
            }
            Paint paint = i == mSelected ? mSelectPaint : mTextPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Each paint has its own font metrics. Subtracting (ascent + descent) / 2 centres each
            // row's text on its own y position.
            canvas.drawText(mData.get(i), centerX, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data, the wheel does not handle touches, so they fall through to views behind
        // it.
        if (mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down gives a positive offset, which brings rows with smaller indexes
                // towards the centre.
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                int before = mSelected;
                // For example, with 120px rows, a drag of 70 exceeds 60, so mSelected drops by one
                // and mOffset becomes -50. A long, fast drag can pass several rows in one event.
                while (mOffset > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mOffset += mItemHeight;
                }
                // At either end of the list, a pull past the end is cancelled so the wheel cannot
                // scroll beyond the first or last row.
                if (mSelected == 0 && mOffset > 0 || mSelected == mData.size() - 1 && mOffset < 0) {
                    mOffset = 0;
                }
                // selecting fires only when the row in the band changes, not on every move event.
                if (before != mSelected && mOnSelectListener != null) {
                    mOnSelectListener.selecting(mSelected, mData.get(mSelected));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to rest. endSelect is reported even when the selection did not change.
                mOffset = 0;
                invalidate();
                if (mOnSelectListener != null) {
                    mOnSelectListener.endSelect(mSelected, mData.get(mSelected));
                }
                break;
        }
        return true;
    }
}

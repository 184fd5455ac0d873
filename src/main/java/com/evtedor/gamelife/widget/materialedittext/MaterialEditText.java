/*
 * Removes the EditText background and draws its own bottom line after the text. The line is
 * thicker and in the accent colour while the field has focus, and thin and grey otherwise.
 */
package com.evtedor.gamelife.widget.materialedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * A material style EditText: no box, a line under the text that turns brand yellow while the
 * field has the focus.
 */
public class MaterialEditText extends AppCompatEditText {
    private final Paint mLinePaint = new Paint();

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clearing the background removes the default underline and box, so only the line drawn in
        // onDraw remains.
        setBackgroundDrawable(null);
        // The top and bottom padding is set from Density.dp2px(context, 8). The left and right
        // padding is kept as the style gave it.
        int padding = Density.dp2px(context, 8);
        setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super draws the text first, so the line is painted over the bottom of the field.
        super.onDraw(canvas);
        boolean focused = hasFocus();
        mLinePaint.setColor(focused ? 0xFFE09A00 : 0xFFCCCCCC);
        int height = Density.dp2px(getContext(), focused ? 2 : 1);
        // The canvas is shifted by the scroll offset, so scrollX and scrollY are added to keep the
        // line at the visible bottom edge while the text scrolls.
        int bottom = getScrollY() + getHeight();
        canvas.drawRect(getScrollX(), bottom - height, getScrollX() + getWidth(), bottom, mLinePaint);
    }
}

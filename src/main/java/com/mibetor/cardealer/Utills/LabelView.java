/*
 * Draws a filled rectangle with the text upper-cased, white and centred on it, sized to the text
 * plus padding. setNum asks for a new layout because the measured width follows the text, while
 * setBackGroundColor only redraws.
 */
package com.mibetor.cardealer.Utills;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A coloured label with short white text on it, such as a car's status ("sold").
 */
public class LabelView extends View {

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private String text = "";

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.parseColor(Constant.colorPrimary));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    public void setNum(String text) {
        this.text = text.toUpperCase();
        requestLayout();
        invalidate();
    }

    public void setBackGroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the text width plus padding on each side. "SOLD" measuring 40px with 12px
        // padding gives 64px, which resolveSize keeps unless the parent's spec fixes or caps it.
        int width = (int) textPaint.measureText(text) + 2 * padding;
        int height = (int) (textPaint.descent() - textPaint.ascent()) + padding;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), background);
        // Ascent is negative, so this centres the text box vertically. A height of 40, ascent -22
        // and descent 6 give baseline 28, with the text spanning 6 to 34.
        float baseline = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}

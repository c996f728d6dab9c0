package com.mibetor.cardealer.Utills.rangeseekbar.interfaces.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs choosing a range between a minimum and a maximum. The thumb nearer the
 * touch follows the finger; the thumbs never cross. Values snap to the step and are whole numbers,
 * reported as Long. Configure with the fluent setters, then call apply().
 */
public class CrystalRangeSeekbar extends View {

    public interface OnRangeSeekbarChangeListener {
        void valueChanged(Number minValue, Number maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, barHeight;
    private double minValue = 0, maxValue = 100, minStartValue = 0, maxStartValue = 100, steps, selectedMin = 0, selectedMax = 100;
    private int barHighlightColor = Color.DKGRAY;
    private int leftThumbColor = Color.DKGRAY, leftThumbHighlightColor = Color.BLACK;
    private int rightThumbColor = Color.DKGRAY, rightThumbHighlightColor = Color.BLACK;
    /** 0 when no thumb is held, 1 for the left thumb, 2 for the right one. */
    private int pressedThumb;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public CrystalRangeSeekbar setBarHighlightColor(int color) { barHighlightColor = color; return this; }

    public CrystalRangeSeekbar setMinValue(double value) { minValue = value; return this; }

    public CrystalRangeSeekbar setMaxValue(double value) { maxValue = value; return this; }

    public CrystalRangeSeekbar setLeftThumbColor(int color) { leftThumbColor = color; return this; }

    public CrystalRangeSeekbar setLeftThumbHighlightColor(int color) { leftThumbHighlightColor = color; return this; }

    public CrystalRangeSeekbar setRightThumbColor(int color) { rightThumbColor = color; return this; }

    public CrystalRangeSeekbar setRightThumbHighlightColor(int color) { rightThumbHighlightColor = color; return this; }

    public CrystalRangeSeekbar setMinStartValue(double value) { minStartValue = value; return this; }

    public CrystalRangeSeekbar setMaxStartValue(double value) { maxStartValue = value; return this; }

    /** 0 lets the thumbs move freely. */
    public CrystalRangeSeekbar setSteps(double steps) { this.steps = steps; return this; }

    /** Only whole-number data (type 2) is supported, so the type is not kept. */
    public CrystalRangeSeekbar setDataType(int dataType) { return this; }

    /** Places the thumbs at the start values, inside the range, and reports them. */
    public void apply() {
        selectedMax = snap(maxStartValue);
        selectedMin = Math.min(snap(minStartValue), selectedMax);
        notifyListener();
        invalidate();
    }

    /** The listener is told the current values at once and after every move. */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    public Long getSelectedMinValue() { return Math.round(selectedMin); }

    public Long getSelectedMaxValue() { return Math.round(selectedMax); }

    private void notifyListener() {
        if (listener != null) listener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
    }

    private double snap(double value) {
        if (steps > 0) value = minValue + Math.round((value - minValue) / steps) * steps;
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float left() { return getPaddingLeft() + radius; }

    private float right() { return getWidth() - getPaddingRight() - radius; }

    private float toX(double value) {
        if (maxValue <= minValue) return left();
        return (float) (left() + (value - minValue) / (maxValue - minValue) * (right() - left()));
    }

    private double toValue(float x) {
        return minValue + (x - left()) / (right() - left()) * (maxValue - minValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - toX(selectedMin)), toMax = Math.abs(x - toX(selectedMax));
                // Thumbs on one spot: the side of the touch decides, the left one when both sit at the maximum.
                boolean leftThumb = toMin < toMax || (toMin == toMax && (x < toX(selectedMin) || selectedMax >= maxValue));
                pressedThumb = leftThumb ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != 0) moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                // falls through: releasing ends the drag as a cancel does
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        double value = snap(toValue(x));
        if (pressedThumb == 1) selectedMin = Math.min(value, selectedMax);
        else selectedMax = Math.max(value, selectedMin);
        notifyListener();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, minX = toX(selectedMin), maxX = toX(selectedMax);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(left(), cy - barHeight / 2, right(), cy + barHeight / 2, paint);
        paint.setColor(barHighlightColor);
        canvas.drawRect(minX, cy - barHeight / 2, maxX, cy + barHeight / 2, paint);
        paint.setColor(pressedThumb == 1 ? leftThumbHighlightColor : leftThumbColor);
        canvas.drawCircle(minX, cy, radius, paint);
        paint.setColor(pressedThumb == 2 ? rightThumbHighlightColor : rightThumbColor);
        canvas.drawCircle(maxX, cy, radius, paint);
    }
}

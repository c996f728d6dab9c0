// Stand-in for the StepView library (not served here), with only what the app calls: a row of
// numbered step circles joined by lines, each with its label below; steps before the current one
// are done (check mark), the current one is selected.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {

    private final State state = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentStep;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public State getState() {
        return state;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /** Moves to step (0-based) if it exists. The stand-in does not animate. */
    public void go(int step, boolean animate) {
        if (step >= 0 && step < state.stepsNumber && step != currentStep) {
            currentStep = step;
            invalidate();
        }
    }

    private int maxLines() {
        int lines = 1;
        for (String step : state.steps)
            lines = Math.max(lines, step.split("\n").length);
        return lines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int radius = Math.max(state.selectedCircleRadius, state.doneCircleRadius);
        int height = 3 * state.stepPadding + 2 * radius + Math.round(maxLines() * state.textSize * 1.2f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = state.stepsNumber;
        if (n <= 0)
            return;
        float cellWidth = getWidth() / (float) n;
        float radius = Math.max(state.selectedCircleRadius, state.doneCircleRadius);
        float cy = state.stepPadding + radius;
        paint.setStrokeWidth(state.stepLineWidth);
        for (int i = 0; i < n - 1; i++) {
            paint.setColor(i < currentStep ? state.doneStepLineColor : state.nextStepLineColor);
            canvas.drawLine((i + 0.5f) * cellWidth + radius + state.stepPadding, cy, (i + 1.5f) * cellWidth - radius - state.stepPadding, cy, paint);
        }
        for (int i = 0; i < n; i++) {
            float cx = (i + 0.5f) * cellWidth;
            boolean done = i < currentStep, selected = i == currentStep;
            String mark = done ? "\u2713" : String.valueOf(i + 1);
            if (done || selected) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(done ? state.doneCircleColor : state.selectedCircleColor);
                canvas.drawCircle(cx, cy, done ? state.doneCircleRadius : state.selectedCircleRadius, paint);
            }
            paint.setTextSize(state.stepNumberTextSize);
            paint.setColor(done ? state.doneStepMarkColor : selected ? state.selectedStepNumberColor : state.nextTextColor);
            canvas.drawText(mark, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
            if (i < state.steps.size()) {
                paint.setTextSize(state.textSize);
                paint.setColor(done ? state.doneTextColor : selected ? state.selectedTextColor : state.nextTextColor);
                float y = cy + radius + state.stepPadding - paint.ascent();
                for (String line : state.steps.get(i).split("\n")) {
                    canvas.drawText(line, cx, y, paint);
                    y += state.textSize * 1.2f;
                }
            }
        }
    }

    /** The look and the steps, set in a chain and applied by commit(). */
    public class State {

        private int selectedTextColor = Color.BLACK, doneTextColor = Color.GRAY, nextTextColor = Color.GRAY;
        private int selectedCircleColor = Color.BLUE, doneCircleColor = Color.BLUE, selectedStepNumberColor = Color.WHITE;
        private int doneStepMarkColor = Color.WHITE, doneStepLineColor = Color.BLUE, nextStepLineColor = Color.LTGRAY;
        private int selectedCircleRadius = 20, doneCircleRadius = 20, stepLineWidth = 2, textSize = 24, stepPadding = 8, stepNumberTextSize = 24;
        private List<String> steps = new ArrayList<>();
        private int stepsNumber;

        public State selectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        public State doneTextColor(int color) {
            doneTextColor = color;
            return this;
        }

        public State nextTextColor(int color) {
            nextTextColor = color;
            return this;
        }

        public State selectedCircleColor(int color) {
            selectedCircleColor = color;
            return this;
        }

        public State doneCircleColor(int color) {
            doneCircleColor = color;
            return this;
        }

        public State selectedStepNumberColor(int color) {
            selectedStepNumberColor = color;
            return this;
        }

        public State doneStepMarkColor(int color) {
            doneStepMarkColor = color;
            return this;
        }

        public State doneStepLineColor(int color) {
            doneStepLineColor = color;
            return this;
        }

        public State nextStepLineColor(int color) {
            nextStepLineColor = color;
            return this;
        }

        public State selectedCircleRadius(int radius) {
            selectedCircleRadius = radius;
            return this;
        }

        public State doneCircleRadius(int radius) {
            doneCircleRadius = radius;
            return this;
        }

        public State stepLineWidth(int width) {
            stepLineWidth = width;
            return this;
        }

        public State textSize(int size) {
            textSize = size;
            return this;
        }

        public State stepPadding(int padding) {
            stepPadding = padding;
            return this;
        }

        public State stepNumberTextSize(int size) {
            stepNumberTextSize = size;
            return this;
        }

        /** Accepted for the chain; the stand-in draws without animation. */
        public State animationType(int type) {
            return this;
        }

        /** Accepted for the chain; the stand-in draws without animation. */
        public State animationDuration(int duration) {
            return this;
        }

        /** A copy of the labels is kept, so later changes to the caller's list need another commit. */
        public State steps(List<String> labels) {
            steps = new ArrayList<>(labels);
            return this;
        }

        /**
         * In this stub the step count comes from stepsNumber alone, unlike StepView, where a steps
         * list, when given, sets the count and wins over stepsNumber. Here labels set without
         * stepsNumber draw nothing, and labels past stepsNumber are dropped.
         */
        public State stepsNumber(int number) {
            stepsNumber = number;
            return this;
        }

        /** Applies the state; the current step stays, clamped to the new number of steps. */
        public void commit() {
            currentStep = Math.max(0, Math.min(currentStep, stepsNumber - 1));
            requestLayout();
            invalidate();
        }
    }
}

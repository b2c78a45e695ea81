/*
 * Collects line sets through addData and draws them in onDraw. It first draws the grey axis lines
 * that are switched on. Then it draws each set's values as one path, spread evenly across the
 * padded width and scaled between the border values. show and notifyDataUpdate only invalidate. So
 * values changed inside a LineSets appear only after one of them is called.
 */
package com.galvilor.volume.booster.volumebooster_database.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.galvilor.volume.booster.volumebooster_database.chart.model.LineSets;
import com.galvilor.volume.booster.volumebooster_database.chart.renderer.AxisRenderer;

import java.util.ArrayList;

/**
 * Draws each line set across the width, with the border values at the bottom and top edges.
 */
public class ChartViews extends View {

    private ArrayList<LineSets> data = new ArrayList<>();
    private boolean hasXAxis = true;
    private boolean hasYAxis = true;
    private AxisRenderer.LabelPosition xLabels;
    private AxisRenderer.LabelPosition yLabels;
    /**
     * minValue maps to the bottom edge and maxValue to the top. If the two are equal, the scaling
     * in onDraw divides by zero.
     */
    private float minValue;
    private float maxValue;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXAxis(boolean hasXAxis) {
        this.hasXAxis = hasXAxis;
    }

    public void setYAxis(boolean hasYAxis) {
        this.hasYAxis = hasYAxis;
    }

    public void setXLabels(AxisRenderer.LabelPosition position) {
        xLabels = position;
    }

    public void setYLabels(AxisRenderer.LabelPosition position) {
        yLabels = position;
    }

    public void setAxisBorderValues(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void addData(LineSets lineSets) {
        data.add(lineSets);
    }

    public ArrayList<LineSets> getData() {
        return data;
    }

    public void show() {
        invalidate();
    }

    public void notifyDataUpdate() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        // The width leaves out the left and right padding, while the height uses the whole view
        // with no padding.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(1);
        if (hasXAxis) {
            // Drawn one pixel above the bottom edge so the 1-pixel line stays inside the view.
            canvas.drawLine(left, height - 1, left + width, height - 1, paint);
        }
        if (hasYAxis) {
            canvas.drawLine(left, 0, left, height, paint);
        }
        // Stroke style outlines the paths instead of filling the area under them.
        paint.setStyle(Paint.Style.STROKE);
        for (LineSets lineSets : data) {
            ArrayList<Float> values = lineSets.getValues();
            Path path = new Path();
            // The previous point, which the smooth curve needs for its control points.
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < values.size(); i++) {
                // Points are spread evenly: five values over a width of 400 from left 0 give x of
                // 0, 100, 200, 300 and 400. A single value is centred, which avoids dividing by
                // zero.
                float x = values.size() == 1 ? left + width / 2 : left + width * i / (values.size() - 1);
                // Example: with min 0, max 10 and height 200, a value of 5 gives y 100 and a value
                // of 10 gives y 0. Values outside the border range fall outside the view.
                float y = height - (values.get(i) - minValue) / (maxValue - minValue) * height;
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (lineSets.isSmooth()) {
                    // Horizontal control points at the middle give a smooth curve through each point.
                    float middle = (lastX + x) / 2;
                    path.cubicTo(middle, lastY, middle, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            paint.setColor(lineSets.getColor());
            paint.setStrokeWidth(lineSets.getThickness());
            canvas.drawPath(path, paint);
        }
        // Leaves the shared paint in fill style when drawing ends.
        paint.setStyle(Paint.Style.FILL);
    }
}

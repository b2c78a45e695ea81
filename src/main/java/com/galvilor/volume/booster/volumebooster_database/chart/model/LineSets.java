/*
 * Holds one chart line as parallel lists of labels and values, plus the colour, smooth flag and
 * stroke thickness that ChartViews reads when drawing. addPoint is the only way to add points.
 * updateValues rewrites the values in place, keeping the point count and the labels.
 */
package com.galvilor.volume.booster.volumebooster_database.chart.model;

import java.util.ArrayList;

/**
 * One line of a chart: its labelled points and how it is drawn.
 */
public class LineSets {

    private ArrayList<String> labels = new ArrayList<>();
    private ArrayList<Float> values = new ArrayList<>();
    private int color;
    private boolean smooth;
    private float thickness;

    public void addPoint(String label, float value) {
        labels.add(label);
        values.add(value);
    }

    /**
     * Replaces the values of the points, in order.
     */
    public void updateValues(float[] newValues) {
        // Loops over the current point count, so newValues needs at least that many entries or it
        // throws ArrayIndexOutOfBoundsException; any extra entries are ignored.
        for (int i = 0; i < values.size(); i++) {
            values.set(i, newValues[i]);
        }
    }

    /**
     * Returns the live list, so ChartViews draws whatever values it holds at the next redraw.
     */
    public ArrayList<Float> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    public float getThickness() {
        return thickness;
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }
}

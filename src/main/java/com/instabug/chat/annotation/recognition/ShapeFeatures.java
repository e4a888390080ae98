/*
 * Holds the statistics of one template placement plus the stroke's half-box pixel counts; ordering
 * uses matchCount alone, ignoring score, so Collections.max picks the placement with the most
 * overlapping pixels.
 */
package com.instabug.chat.annotation.recognition;

public class ShapeFeatures implements Comparable {

    public float offset;
    public int angle;
    public float score;
    public int matchCount;
    public float strokeRatio;
    public float emptyRatio;
    public int leftCount;
    public int topCount;
    public int rightCount;
    public int bottomCount;
    public float pathLength;

    @Override
    public final int compareTo(Object object) {
        ShapeFeatures o = (ShapeFeatures) object;
        if (o.matchCount > matchCount) {
            return -1;
        } else if (o.matchCount < matchCount) {
            return 1;
        }
        return 0;
    }

    public enum Side {
        LEFT, TOP, RIGHT, BOTTOM
    }
}

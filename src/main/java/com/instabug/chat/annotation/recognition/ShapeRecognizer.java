/*
 * Classifies a freehand path as arrow, line, rectangle, oval or nothing. A StrokeRecognizer
 * normalizes and rasterizes the path once, and its findBestMatch scores the oval and rectangle
 * templates. The arrow template is built and rotated here and scored by its computeFeatures
 * against the same normalized path. The highest-scoring shape wins unless its ratios reject it.
 */
package com.instabug.chat.annotation.recognition;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import com.instabug.library.util.DrawingUtility;

import java.util.ArrayList;
import java.util.Collections;

public class ShapeRecognizer {

    public static class RecognitionResult {
        public ShapeType type;
        public int angle;
        public float offset;
    }

    public static RecognitionResult recognize(Path path) {
        RecognitionResult result = new RecognitionResult();
        StrokeRecognizer strokeRecognizer = new StrokeRecognizer(path);
        ShapeFeatures rect;
        ShapeFeatures oval = strokeRecognizer.findBestMatch(ShapeType.OVAL);
        ShapeFeatures arrow;

        Path pathCopy = strokeRecognizer.path;
        ArrayList<ShapeFeatures> matchesFeatures = new ArrayList<>();
        // Arrow template: a stem across the middle of the 28 box plus two head strokes of radius 9
        // at its right end, so angle is 0 here.
        PointF start = new PointF(0, 14);
        PointF end = new PointF(28, 14);
        float angle = (float) Math.toDegrees(Math.atan2(end.y - start.y, end.x - start.x));
        PointF headPoint1 = DrawingUtility.pointOnCircle(9, angle + 225, end);
        PointF headPoint2 = DrawingUtility.pointOnCircle(9, angle + 135, end);
        Path stem = new Path();
        stem.moveTo(start.x, start.y);
        stem.lineTo(end.x, end.y);
        stem.moveTo(headPoint1.x, headPoint1.y);
        stem.lineTo(end.x, end.y);
        stem.lineTo(headPoint2.x, headPoint2.y);
        // Angles 0 to 350 in steps of 10, so the entry for angle a sits at index a / 10.
        for (int i = 0; i < 360; i += 10) {
            Path rotatedPath = new Path(stem);
            Matrix matrix = new Matrix();
            matrix.postRotate(i, PathNormalizer.bounds.centerX(), PathNormalizer.bounds.centerY());
            rotatedPath.transform(matrix);
            Path normalizedRotatedPath = PathNormalizer.normalize(rotatedPath);
            ShapeFeatures shapeFeatures = strokeRecognizer.computeFeatures(normalizedRotatedPath, pathCopy);
            shapeFeatures.angle = i;
            matchesFeatures.add(shapeFeatures);
        }
        // Chosen by overlap count, not by score.
        arrow = Collections.max(matchesFeatures);

        // The stroke's top/bottom pixel balance decides whether the chosen direction is kept:
        // near-horizontal angles always are, angles above 180 when top pixels are at least the
        // bottom ones, and angles below 180 when bottom pixels outnumber top.
        if ((arrow.angle >= 0 && arrow.angle <= 20) || ((arrow.angle <= 360 && arrow.angle >= 340)
                || ((arrow.angle >= 160 && arrow.angle <= 200)) ||
                ((arrow.angle > 180 && ((arrow.bottomCount > arrow.topCount ?
                        ShapeFeatures.Side.BOTTOM : ShapeFeatures.Side.TOP) == ShapeFeatures.Side.TOP)) ||
                ((arrow.angle < 180 && ((arrow.bottomCount > arrow.topCount ?
                        ShapeFeatures.Side.BOTTOM : ShapeFeatures.Side.TOP) == ShapeFeatures.Side.BOTTOM)))))) {
            //nothing
        } else {
            // Otherwise take the opposite direction, e.g. 90 becomes index 27 (270) and 270
            // becomes index 9 (90).
            if (arrow.angle < 180) {
                arrow = matchesFeatures.get((arrow.angle + 180) / 10);
            } else {
                arrow = matchesFeatures.get((arrow.angle - 180) / 10);
            }
        }

        rect = strokeRecognizer.findBestMatch(ShapeType.RECT);

        // Arrow must beat both scores strictly and rect must beat oval, so ties end in the oval
        // branch; each branch rejects a stroke or empty ratio above 0.5 as NONE.
        if (arrow.score > rect.score && arrow.score > oval.score) {
            // check for arrow pattern
            if (arrow.strokeRatio > 0.5f || arrow.emptyRatio > 0.5f || arrow.pathLength >= 100) {
                result.type = ShapeType.NONE;
            } else {
                // Top/bottom and left/right counts both within 10 of each other give LINE instead
                // of ARROW.
                if (Math.abs(arrow.topCount - arrow.bottomCount) < 10
                        && Math
                        .abs(arrow.rightCount - arrow.leftCount) < 10) {
                    result.type = ShapeType.LINE;
                } else {
                    result.type = ShapeType.ARROW;
                }
                result.angle = arrow.angle;
            }
        } else if (rect.score > oval.score) {
            // check for rect pattern
            if (rect.strokeRatio > 0.5f || rect.emptyRatio > 0.5f) {
                result.type = ShapeType.NONE;
            } else {
                result.type = ShapeType.RECT;
                result.angle = rect.angle;
                result.offset = rect.offset;
            }
        } else {
            // check for oval pattern
            if (oval.strokeRatio > 0.5f || oval.emptyRatio > 0.5f) {
                result.type = ShapeType.NONE;
            } else {
                result.type = ShapeType.OVAL;
                result.angle = oval.angle;
                result.offset = oval.offset;
            }
        }
        return result;
    }
}

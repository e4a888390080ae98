/*
 * Rasterizes a normalized stroke into a 28×28 bitmap and scores template paths by how their pixels
 * overlap it. The constructor counts the stroke's pixels by half of the box. computeFeatures
 * redraws a template and the stroke on one bitmap and reads overlap from the blended colors.
 * findBestMatch builds cached rectangle or oval templates and returns the rotation with the most
 * overlap. All drawing shares one paint whose color each step resets.
 */
package com.instabug.chat.annotation.recognition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public class StrokeRecognizer {

    /** used to export pixels from the path */
    public final Paint paint = new Paint();

    /** normalized and centered */
    public final Path path;
    /**
     * Red-pixel counts of the stroke per half of the box, filled by the constructor and copied
     * into every ShapeFeatures; totalPixels is the divisor of strokeRatio.
     */
    public int leftPixels;
    public int topPixels;
    public int rightPixels;
    public int bottomPixels;
    public int totalPixels;
    /**
     * Length of the first contour of the normalized path, since PathMeasure reports one contour at
     * a time.
     */
    public float pathLength;

    public StrokeRecognizer(Path path) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        this.path = PathNormalizer.normalize(path);
        pathLength = new PathMeasure(this.path, false).getLength();

        // get pixels from path, to use for pattern recognition
        final int size = 28;
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        paint.setColor(Color.RED);
        canvas.drawPath(this.path, paint);

        int[] pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);

        int color;
        for (int i = 0; i < pixels.length; i++) {
            color = pixels[i];
            if (color == Color.RED) {
                totalPixels++;
                // Index below 392 (half of 784) means rows 0–13, and column i % 28 below 14 means
                // left; e.g. index 400 is row 14, column 8, so it counts as bottom and left.
                if (i < pixels.length / 2) {
                    topPixels++;
                } else {
                    bottomPixels++;
                }
                if (i % size < size / 2) {
                    leftPixels++;
                } else {
                    rightPixels++;
                }
            }
        }
    }

    /**
     * The template is drawn opaque black, then the stroke in half-transparent white on top:
     * overlap blends to 0xFF808080, stroke-only stays 0x80FFFFFF on the transparent background,
     * and template-only remains black. Both calls, in findBestMatch and ShapeRecognizer, pass
     * this.path as strokePath, matching the divisor totalPixels.
     */
    public final ShapeFeatures computeFeatures(Path pathTemplate, Path strokePath) {
        // get pixels from normalized path
        final int size = 28;
        final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        paint.setColor(Color.BLACK);
        canvas.drawPath(pathTemplate, paint);

        int t;
        int[] pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, size, 0, 0, size, size);
        int templatePixels = 0;
        for (t = 0; t < pixels.length; t++) {
            if (pixels[t] == Color.BLACK) {
                templatePixels++;
            }
        }

        // draw path on the same canvas to get common pixels between two paths
        paint.setColor(0x80FFFFFF);
        canvas.drawPath(strokePath, paint);

        // get pixels from path
        pixels = new int[size * size];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, size, size);

        // check pattern and return feature scores
        int matchCount = 0;
        int color;
        float strokeRatio = 0f;
        float emptyRatio = 0f;

        for (t = 0; t < pixels.length; t++) {
            color = pixels[t];
            // common stroke
            if (color == 0xFF808080) {
                matchCount++;
                // extra stroke
            } else if (color == 0x80FFFFFF) {
                strokeRatio++;
                // extra empty space
            } else if (color == Color.BLACK) {
                emptyRatio++;
            }
        }

        ShapeFeatures shapeFeatures = new ShapeFeatures();
        shapeFeatures.matchCount = matchCount;

        // E.g. template 100 pixels, stroke 90, overlap 70: strokeRatio 20/90 ≈ 0.22, emptyRatio
        // 30/100 = 0.3, score (0.7 + 0.7 + 0.78) / 3 ≈ 0.73. A zero divisor gives NaN or Infinity
        // rather than an exception.
        shapeFeatures.strokeRatio = strokeRatio / totalPixels; // perfect 0
        shapeFeatures.emptyRatio = emptyRatio / templatePixels; // perfect 0
        shapeFeatures.score = (matchCount / ((float) templatePixels) +
                (1 - shapeFeatures.emptyRatio) +
                (1 - shapeFeatures.strokeRatio)) / 3f;
        shapeFeatures.leftCount = leftPixels;
        shapeFeatures.topCount = topPixels;
        shapeFeatures.rightCount = rightPixels;
        shapeFeatures.bottomCount = bottomPixels;
        shapeFeatures.pathLength = pathLength;
        return shapeFeatures;
    }

    /**
     * Only RECT and OVAL have templates; any other type leaves the list empty and Collections.max
     * throws NoSuchElementException.
     */
    public final ShapeFeatures findBestMatch(ShapeType shapeType) {
        ArrayList<ShapeFeatures> matchesFeatures = new ArrayList<>();
        ArrayList<Template> templates = null;
        if (shapeType == ShapeType.RECT) {
            templates = TemplateCache.rectTemplates;
            // Lists are created lazily in the static cache and filled once, on the first call for
            // that type.
            if (templates == null) {
                templates = TemplateCache.rectTemplates = new ArrayList<>();
            }
        } else if (shapeType == ShapeType.OVAL) {
            templates = TemplateCache.ovalTemplates;
            if (templates == null) {
                templates = TemplateCache.ovalTemplates = new ArrayList<>();
            }
        }
        // if no template found, create new templates
        if (templates == null || templates.isEmpty()) {
            final RectF bounds = new RectF(0, 0, 28, 28);
            float padding = 1f;
            // each template is narrower than the previous one
            for (int i = 0; i < 12; i++) {
                Template template = new Template();
                bounds.left += padding;
                bounds.right -= padding;

                if (shapeType == ShapeType.RECT) {
                    template.path.addRect(bounds, Path.Direction.CW);
                    TemplateCache.rectTemplates.add(template);
                } else if (shapeType == ShapeType.OVAL) {
                    template.path.addOval(bounds, Path.Direction.CW);
                    TemplateCache.ovalTemplates.add(template);
                }
                template.offset = bounds.left / 28;
            }
            if (shapeType == ShapeType.RECT) {
                templates = TemplateCache.rectTemplates;
            } else if (shapeType == ShapeType.OVAL) {
                templates = TemplateCache.ovalTemplates;
            }
        }

        if (templates != null) {
            for (Template template : templates) {
                // Only 0 to 170 degrees are tried (18 steps), as rectangles and ovals repeat after
                // a half turn; with 12 templates that is 216 placements.
                for (int i = 0; i < 180; i += 10) {
                    Path rotatedPath = new Path(template.path);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(i, PathNormalizer.bounds.centerX(), PathNormalizer.bounds.centerY());
                    rotatedPath.transform(matrix);
                    // Normalizing after rotation refits the rotated template to the box, the same
                    // way the stroke was normalized.
                    Path normalizedRotatedPath = PathNormalizer.normalize(rotatedPath);
                    ShapeFeatures shapeFeatures = computeFeatures(normalizedRotatedPath, path);
                    shapeFeatures.angle = i;
                    shapeFeatures.offset = template.offset;
                    matchesFeatures.add(shapeFeatures);
                    // an oval template without offset is not rotated further
                    if (shapeType == ShapeType.OVAL && template.offset == 0) {
                        break;
                    }
                }
            }
        }
        // Highest matchCount wins; score only matters later in ShapeRecognizer.
        ShapeFeatures maxShapeFeatures = Collections.max(matchesFeatures);

        return maxShapeFeatures;
    }
}

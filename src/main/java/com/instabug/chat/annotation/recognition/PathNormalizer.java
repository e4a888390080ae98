package com.instabug.chat.annotation.recognition;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Contains all functionality required to normalize the path that we get from the canvas.
 * Normalization centers the path into the square bounds of 28, scales the drawing while
 * preserving the ratio, so that if we have a square it will be as is, and if we have a
 * tall line it will be tall, and if we have a short line it will be short.
 */
public abstract class PathNormalizer {

    /**
     * Shared by all callers and also used as the rotation centre; it must not be changed.
     */
    public static final RectF bounds = new RectF(0, 0, 28, 28);

    /**
     * fit path into 28x28 bounds Centers the drawing into bounds, and draws it while preserving
     * ratio
     */
    public static Path normalize(Path path) {
        Path normalizedPath = new Path(path);
        RectF pathBounds = new RectF();
        normalizedPath.computeBounds(pathBounds, true);

        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio: a 100x50 path scales by 0.28 to 28x14 and sits centred
        // with y from 7 to 21.
        matrix.setRectToRect(pathBounds, bounds, Matrix.ScaleToFit.CENTER);
        normalizedPath.transform(matrix);
        return normalizedPath;
    }
}

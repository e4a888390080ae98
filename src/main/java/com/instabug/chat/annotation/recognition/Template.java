package com.instabug.chat.annotation.recognition;

import android.graphics.Path;

/**
 * One outline the stroke recogniser compares a stroke with, and how far it is inset in the
 * 28-unit box (as a fraction of the box).
 */
public class Template {
    public final Path path = new Path();
    public float offset;
}

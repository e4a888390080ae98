/*
 * Possible classifications of a stroke; NONE marks a rejected shape.
 */
package com.instabug.chat.annotation.recognition;

public enum ShapeType {
    ARROW,
    RECT,
    OVAL,
    LINE,
    NONE
}

/*
 * Empty interface implemented by d; f keeps one and casts it back to d.
 */
package com.instabug.apm.uitrace.uihangs;

public interface c {
}

/*
 * Declares no methods; it only tags implementing types as FilterAction.
 */
package com.instabug.library.util.filters.actions;

public interface FilterAction {
}

/*
 * Checked exception type that declares no members or extra data.
 */
package com.instabug.library.internal.utils.memory;

public final class LowMemoryException extends Exception {
}

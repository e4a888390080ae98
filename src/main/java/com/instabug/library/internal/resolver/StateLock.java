/*
 * An empty package-private type with no members; CoreStateManager keeps an instance in a field.
 */
package com.instabug.library.internal.resolver;

class StateLock {
}

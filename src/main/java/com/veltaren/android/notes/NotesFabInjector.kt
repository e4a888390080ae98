/*
 * Lets an implementer hand out its FloatingActionButton through one read-only property.
 */
package com.veltaren.android.notes

import com.google.android.material.floatingactionbutton.FloatingActionButton

interface NotesFabInjector {
    val floatingActionButton: FloatingActionButton
}

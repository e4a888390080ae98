package com.veltaren.android.student.discover.browse

/**
 * The screen that hosts a browse list and leaves it when the list fails to load.
 */
interface ErrorListener

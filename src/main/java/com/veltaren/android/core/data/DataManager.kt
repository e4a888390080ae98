package com.veltaren.android.core.data

/**
 * Base of the classes that fetch a feature's data from the API and keep it in the local store.
 */
abstract class DataManager

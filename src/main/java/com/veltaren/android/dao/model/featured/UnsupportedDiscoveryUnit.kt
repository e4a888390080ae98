package com.veltaren.android.dao.model.featured

/**
 * A unit of a type this app does not show; pages leave it out of their list.
 */
class UnsupportedDiscoveryUnit : DynamicDiscoveryUnit

package com.veltaren.android.discover

import com.veltaren.android.data.model.DiscoveryUnit

/**
 * The study-session unit of the featured page. It carries no data: the controller reads the
 * session state from the study-session helper when it draws the row.
 */
class DiscoveryStudySession : DiscoveryUnit

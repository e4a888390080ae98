/*
 * Joins the DataStore and StoreController contracts into one type, adding no members.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.DataStore;
import com.instabug.library.internal.filestore.StoreController;

public interface MonitoringDataStore extends DataStore, StoreController {
}

/*
 * Marker type with no members, passed to each DisposalTargetProvider when it is constructed.
 */
package com.instabug.library.internal.dataretention.core;

public interface RetentionConfig {

}

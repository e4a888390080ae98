package com.instabug.library.internal.crossplatform;

/**
 * Marker interface with no members, so implementing it adds no obligations.
 */
public interface CrossPlatform {

}

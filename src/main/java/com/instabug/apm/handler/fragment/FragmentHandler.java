/*
 * Marker interface with no members, so implementations owe no methods.
 */
package com.instabug.apm.handler.fragment;

public interface FragmentHandler {

}

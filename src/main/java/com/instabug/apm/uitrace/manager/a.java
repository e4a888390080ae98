/*
 * Empty interface implemented by manager b; it declares no members.
 */
package com.instabug.apm.uitrace.manager;

public interface a {
}

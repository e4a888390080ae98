/*
 * Empty interface that declares no methods, fields or nested types.
 */
package com.instabug.apm.uitrace.handler;

public interface e {
}

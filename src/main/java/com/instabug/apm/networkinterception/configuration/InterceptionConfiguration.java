/*
 * Empty marker interface implemented by the sanitization configuration.
 */
package com.instabug.apm.networkinterception.configuration;

public interface InterceptionConfiguration {
}

/*
 * Failure and success tallies that both start at zero; the class has no logic of its own.
 */
package com.instabug.apm.cache.model;

public class Counters {
    public long failureCount = 0;
    public long successCount = 0;
}

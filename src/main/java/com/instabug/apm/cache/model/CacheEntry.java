/*
 * Plain public-field record of a named, typed entry with a timestamp, an attribute map, a duration
 * and a count, holding no logic.
 */
package com.instabug.apm.cache.model;

import java.util.Map;

public class CacheEntry {

    public String name;
    public String type;
    public long timestamp;
    public Map attributes;
    public long duration;
    public long count;

}

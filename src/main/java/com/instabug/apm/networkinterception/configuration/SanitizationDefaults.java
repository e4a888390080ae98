/*
 * Holds the built-in sanitization keywords, used as the fallback keyword set.
 */
package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class SanitizationDefaults {

    public static final Set<String> defaultKeywords = SetsKt.setOf(new String[]{"application_token", "uuid"});
}

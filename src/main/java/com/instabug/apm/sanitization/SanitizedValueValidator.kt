package com.instabug.apm.sanitization

/**
 * The value validator the app-flow and screen-loading checks implement; the served SDK keeps it
 * under a minified name ([b]), so each one is also usable where the SDK takes a validator.
 */
interface SanitizedValueValidator<T> : b {
    fun validate(item: T): Boolean

    @Suppress("UNCHECKED_CAST")
    override fun a(p0: Any?): Boolean = validate(p0 as T)
}

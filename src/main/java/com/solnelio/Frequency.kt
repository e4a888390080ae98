package com.solnelio

/**
 * The FREQ part of a recurrence rule; the rule text names each in upper case (e.g. WEEKLY).
 */
enum class Frequency {
    Yearly,
    Monthly,
    Weekly,
    Daily,
    Hourly,
    Minutely,
    Secondly,
}

package com.solnelio

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RRuleTest {
    @Test
    fun readsFrequencyAndDaysOfTheRulesTheReminderScreenWrites() {
        val weekly = RRule("RRULE:FREQ=WEEKLY;BYDAY=SU,MO;")
        assertEquals(Frequency.Weekly, weekly.freq)
        assertEquals(listOf(WeekdayNum(0, Weekday.Sunday), WeekdayNum(0, Weekday.Monday)), weekly.byDay)

        val daily = RRule("FREQ=DAILY")
        assertEquals("Daily", daily.freq.name)
        assertEquals(emptyList<WeekdayNum>(), daily.byDay)

        assertEquals(WeekdayNum(-1, Weekday.Friday), RRule("FREQ=MONTHLY;BYDAY=-1FR").byDay.single())
    }
}

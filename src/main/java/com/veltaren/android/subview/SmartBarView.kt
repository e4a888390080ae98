/*
 * Shows a smart bar's title on a themed background with an optional countdown to its end time.
 * setSmartBar copies the title, timer flags, end time and colors from the model and then calls
 * startTimer, which also runs on attach; detaching disposes the countdown. The countdown is a
 * loop: a BehaviorProcessor emits a delay, each delay becomes a one-shot timer, and each tick
 * redraws the text through updateTimeRemaining and pushes the next delay back in. When time runs
 * out the processor completes, the view turns inactive and onTimerFinished fires, which the
 * dismiss button also calls.
 */
package com.veltaren.android.subview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.Clock
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.dao.model.featured.SmartBar
import com.veltaren.android.dao.model.featured.SmartBarTheme
import com.veltaren.android.ufg.R
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SmartBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Text_Medium_Secondary_SmartBar
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Inflating in init before the property initializers below lets findViewById find the
        // children, because Kotlin runs init blocks and initializers in source order.
        View.inflate(context, R.layout.smart_bar, this)
    }

    private val titleView: TextView = findViewById(R.id.title)!!
    private val timeRemainingView: TextView = findViewById(R.id.time_remaining)!!
    private val dismissView: ImageView = findViewById<ImageView>(R.id.dismiss)!!.apply {
        setOnClickListener {
            // Smart bar dismissed manually - notify listeners
            smartBarListener?.onTimerFinished()
        }
    }

    var smartBarListener: OnSmartBarListener? = null

    private var timerEnabled: Boolean = false
    private var showSeconds: Boolean = false
    /**
     * Absolute end instant compared against Clock.now(); a model without an end time leaves it at
     * 0.
     */
    private var endTime: Long = 0L
    /**
     * Both are non-null only while a countdown chain exists.
     */
    private var processor: BehaviorProcessor<Long>? = null
    private var subscriber: Disposable? = null

    /**
     * Once false, startTimer still refreshes the text but builds no new chain.
     */
    var active: Boolean = true

    private fun startTimer() {
        timeRemainingView.setGone(timerEnabled)

        if (!timerEnabled) return

        // Renders the text at once and returns the delay until it next changes; zero or negative
        // ends the countdown here.
        val intervalMillis = updateTimeRemaining()
        if (intervalMillis > 0L) {
            // The hasValue check keeps another setSmartBar or attach from stacking a second chain
            // while one is live; detach drops the processor so a new one can be built.
            if (active && processor?.hasValue() != true) {
                // flatMap turns each delay into a one-shot timer on the computation scheduler,
                // onBackpressureLatest keeps only the newest tick, and ticks are handled on the UI
                // scheduler because they write to views.
                processor = BehaviorProcessor.createDefault(intervalMillis).also { timerProcessor ->
                    subscriber = timerProcessor
                            .flatMap { intervalMillis ->
                                Flowable.timer(intervalMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                            }
                            .onBackpressureLatest()
                            .observeOn(RxSchedulers.uiDefault)
                            .subscribeBy(
                                    onNext = {
                                        val nextInterval = updateTimeRemaining()
                                        if (nextInterval >= 0L) {
                                            // Feeding the next delay back schedules the following
                                            // tick; a zero delay ticks again at once.
                                            timerProcessor.onNext(nextInterval)
                                        } else {
                                            timerProcessor.onComplete()
                                        }
                                    },
                                    onComplete = {
                                        active = false
                                        smartBarListener?.onTimerFinished()
                                    }
                            )
                }
            }
        } else {
            // Do not try again because the end time has already passed
            active = false
        }
    }

    /**
     * Returns the millis below the smallest unit shown, which is when the text would change.
     * Example: 90,061,500 ms left (1 d 1 h 1 min 1.5 s) shows the days string and returns
     * 3,661,500. Past the end time the result is negative.
     */
    private fun updateTimeRemaining(): Long {
        val now = Clock.now()
        val millisLeft = endTime - now
        val remaining = with(resources) {
            // toDays truncates, so 1.9 days shows as 1 day and the days string needs a full day or
            // more.
            val daysLeft = TimeUnit.MILLISECONDS.toDays(millisLeft)
            val millisWithoutDays = millisLeft - daysLeft * Clock.MILLIS_IN_DAY
            if (daysLeft > 0) {
                TimeRemaining(
                        nextInterval = millisWithoutDays,
                        text = getQuantityString(
                                R.plurals.smart_bar_time_remaining_days,
                                daysLeft.toInt(),
                                daysLeft
                        )
                )
            } else {
                // With 3,661,500 ms left this gives 1 h, 1 min and 1,500 ms.
                val hoursLeft = TimeUnit.MILLISECONDS.toHours(millisWithoutDays)
                val millisWithoutHours = millisWithoutDays - hoursLeft * Clock.MILLIS_IN_HOUR
                val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(millisWithoutHours)
                val millisWithoutMinutes = millisWithoutHours - minutesLeft * Clock.MILLIS_IN_MIN
                if (showSeconds) {
                    // 1,500 ms gives 1 second shown and a 500 ms wait; without seconds the wait
                    // would be the full 1,500 ms.
                    val secondsLeft = millisWithoutMinutes / Clock.MILLIS_IN_SECOND
                    val millisWithoutSeconds = millisWithoutMinutes % Clock.MILLIS_IN_SECOND
                    TimeRemaining(
                            nextInterval = millisWithoutSeconds,
                            text = getString(
                                    R.string.smart_bar_time_remaining_hours_minutes_seconds,
                                    hoursLeft,
                                    minutesLeft,
                                    secondsLeft
                            )
                    )
                } else {
                    TimeRemaining(
                            nextInterval = millisWithoutMinutes,
                            text = getString(
                                    R.string.smart_bar_time_remaining_hours_minutes,
                                    hoursLeft,
                                    minutesLeft
                            )
                    )
                }
            }
        }
        timeRemainingView.text = remaining.text
        return remaining.nextInterval
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTimer()
    }

    /**
     * The processor is dropped, so the next attach builds a new timer chain.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing cancels any pending timer so no tick writes to a detached view.
        subscriber?.dispose()
        subscriber = null
        processor = null
    }

    fun setSmartBar(smartBar: SmartBar) {
        titleView.text = smartBar.formattedTitle
        timerEnabled = smartBar.enableTimer == true && smartBar.isTimerActive()
        showSeconds = smartBar.enableSecondsInTimer == true
        endTime = smartBar.endTime ?: 0L

        // A null or unmapped theme is logged and falls back to the brand color with a white
        // foreground.
        val (backgroundColor, needsDarkForeground) = when (smartBar.theme) {
            SmartBarTheme.INDIGO -> R.color.indigo_300 to false
            SmartBarTheme.YELLOW -> R.color.yellow_200 to true
            SmartBarTheme.BRAND -> R.color.brand_300 to false
            SmartBarTheme.ORANGE -> R.color.orange_200 to true
            else -> {
                Timber.e(UnspecifiedException(), "No theme SmartBar color mapping for: ${smartBar.theme?.name}")
                R.color.brand_300 to false
            }
        }
        setBackgroundColor(ContextCompat.getColor(context, backgroundColor))

        @ColorInt val foregroundColor: Int = context.getColor(if (needsDarkForeground) R.color.black else R.color.white)
        titleView.setTextColor(foregroundColor)
        timeRemainingView.setTextColor(foregroundColor)
        ImageViewCompat.setImageTintList(dismissView, ColorStateList.valueOf(foregroundColor))

        orientation = VERTICAL
        // With a chain already live, the guard keeps it; its next tick reads the new end time and
        // format.
        startTimer()
    }

    private data class TimeRemaining(val nextInterval: Long, val text: String)

    companion object
}

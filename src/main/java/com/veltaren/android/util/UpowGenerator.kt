/*
 * Produces a daily proof-of-work string for a content type and user: the date as eight digits,
 * followed by letters found by brute-force search. Workers are launched in the caller's scope and
 * share an atomic counter, each claiming blocks of 1000 candidate indices. Each index is turned
 * into letters, and the content type, date and letters are hashed with HMAC-SHA256 keyed by the
 * user id. The first worker whose hash starts with two zero bytes stores its letters and cancels
 * the rest. Results are cached per content type, user and day.
 */
package com.veltaren.android.util

import javax.inject.Inject

import com.google.firebase.perf.metrics.AddTrace
import com.veltaren.android.core.extensions.toLocalDate
import com.veltaren.android.core.util.Clock
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

class UpowGenerator @Inject constructor() {

    /**
     * Keyed by content type, user and date; an empty stored value is treated as absent and generated again.
     */
    private val cache = HashMap<String, String>()

    /**
     * Returns today's cached value when it is present and non-empty; otherwise it runs the full
     * search and caches the result before returning it.
     */
    suspend fun getOrGenerate(contentType: String, userId: String, coroutineScope: CoroutineScope) =
        cacheKey(contentType, userId).let { key ->
            cache[key].let {
                if (!it.isNullOrEmpty()) {
                    it
                } else {
                    generateUpow(contentType, userId, coroutineScope).also {
                        cache[key] = it
                    }
                }
            }
        }

    /**
     * The NUL separators keep the parts distinct, so "ab" with user "c" and "a" with user "bc"
     * give different keys; the date part makes each entry valid for one day.
     */
    private fun cacheKey(contentType: String, userId: String): String =
        "$contentType\u0000$userId\u0000${dateFormatter.format(Clock.now().toLocalDate())}"

    /**
     * One fewer than the processor count, but at least one so that a worker is always launched.
     */
    private val threadCount = (Runtime.getRuntime().availableProcessors() - 1).coerceAtLeast(1)

    @AddTrace(name = "generateUpowHash")
    suspend fun generateHash(contentType: String, date: String, userId: String, coroutineScope: CoroutineScope): String {
        // The search has no upper bound, so this suspends until some index produces two leading
        // zero bytes.
        val text = "$contentType$date"
        val completedCounter = AtomicInteger()
        var successLetters = ""

        // Declared before the list is built because each worker reads jobs to cancel the others
        // once it succeeds.
        var jobs = emptyList<Job>()
        jobs = List(threadCount) {
            // mutable variable of hash calculator is required
            // It won't be corrupted since this mutable is instantiated for every thread.
            val hashCalculator = HashCalculator(text, userId)
            coroutineScope.launch {
                yield()
                while (true) {
                    val resultCount = calculateRange(
                        counter = completedCounter,
                        rangeSize = 1000,
                        calculator = hashCalculator
                    )

                    if (resultCount != null && resultCount.isNotBlank()) {
                        successLetters = resultCount
                        // Cancellation is cooperative: the other workers stop at their next yield,
                        // after finishing their current block of 1000.
                        jobs.forEach {
                            if (it != this) {
                                it.cancel()
                            }
                        }
                        break
                    }

                    yield() // check if the coroutine is cancelled or not
                }
            }
        }

        jobs.joinAll()

        return successLetters
    }

    suspend fun generateUpow(contentType: String, userId: String, coroutineScope: CoroutineScope): String {
        val date = Clock.now().toLocalDate()
        val formattedDate = dateFormatter.format(date)
        return "${formattedDate}${generateHash(contentType, formattedDate, userId, coroutineScope)}"
    }

    private fun calculateRange(counter: AtomicInteger, rangeSize: Int, calculator: HashCalculator): String? {
        // Each call claims the next unused block, so the third call tests indices 2000..2999 and
        // no index is tested twice.
        val loopStart = counter.getAndIncrement() * rangeSize
        val loopEnd = (loopStart + rangeSize) - 1

        var resultCount: String? = null
        var value = ByteArray(0)

        for (i in loopStart..loopEnd) {
            // Within each run of 26 indices, the letter strings differ only in their last letter
            // (27 is "AB", 28 is "AC"), so the previous message's last byte is bumped; at a
            // multiple of 26, or at a block's first index, the message is rebuilt.
            val key = if ((i % 26 != 0) && (resultCount != null)) {
                value.apply {
                    this[size - 1] = (this[size - 1] + 1).toByte()
                }
            } else {
                resultCount = calculator.toLetters(i)
                value = "${calculator.text}${resultCount}".toByteArray(StandardCharsets.UTF_8)
                value
            }

            val sign = calculator.mac.doFinal(key)
            // Success means the first 16 bits of the MAC are zero.
            if (sign[0].toInt() == 0 && sign[1].toInt() == 0) {
                return calculator.toLetters(i)
            }
        }

        return null
    }

    class HashCalculator(val text: String, salt: String) {
        val mac: Mac
        val builder = StringBuilder()

        init {
            mac = Mac.getInstance("HmacSHA256")
            val secretKey = SecretKeySpec(salt.toByteArray(StandardCharsets.UTF_8), "HmacSHA256")
            mac.init(secretKey)
        }

        /**
         * Bijective base 26 with digits A..Z: 0 is "A", 25 is "Z", 26 is "AA", and 27 gives B and
         * then 27/26-1 = 0, giving A, which reverses to "AB".
         */
        fun toLetters(input: Int): String {
            var n = input
            builder.setLength(0)
            while (n >= 0) {
                builder.append((n % 26 + 65).toChar())
                n = n / 26 - 1
            }

            return builder.reverse().toString()
        }
    }

    companion object {
        /**
         * The fixed pattern and locale keep the date text independent of device settings.
         */
        val dateFormatter: DateTimeFormatter = DateTimeFormatterBuilder()
            .appendPattern("yyyyMMdd")
            .toFormatter(Locale.US)
    }
}

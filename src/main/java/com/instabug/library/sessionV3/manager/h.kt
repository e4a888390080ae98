/*
 * Runnable that stores data tied to the Long c, picking the work from b. For 0 it reads
 * experiments, trims them to the configured limit and inserts the mapped record into
 * session_experiment_table, passing any insert failure to d.B instead of throwing. When
 * configurations.d.n() is false, it calls InstabugSDKLogger.d with a message instead. Other values
 * of b pass c to a.g.value.b.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.util.InstabugSDKLogger

class h internal constructor(
    private val c: Long,
    // 0 saves the session experiments, any other value the session feature flags
    private val b: Int
) : Runnable {

    override fun run() {
        when (b) {
            0 -> {
                val configurations = com.instabug.library.sessionV3.configurations.d.takeIf { it.n() }
                val experiment = configurations?.let {
                    val limit = it.o()
                    val experiments = com.instabug.library.experiments.di.a.a().c(1.0f) ?: emptyList()
                    // Example: a limit of 3 with 5 experiments keeps the first 3 and records 2 as
                    // dropped, while 2 experiments are all kept with 0 recorded. A null list
                    // becomes empty, so an e with no experiments is still inserted.
                    val exceedsLimit = experiments.size > limit
                    com.instabug.library.model.v3Session.e(
                        if (exceedsLimit) experiments.take(limit) else experiments,
                        if (exceedsLimit) experiments.size - limit else 0,
                        c
                    )
                }
                if (experiment != null) {
                    // make sure the session experiments cache is created
                    a.f.value
                    val database = com.instabug.library.sessionV3.cache.c.b.value
                    runCatching {
                        database.h(
                            "session_experiment_table",
                            com.instabug.library.model.v3Session.b.a(experiment)
                        )
                    }.exceptionOrNull()?.let { error ->
                        androidx.media3.exoplayer.drm.d.B(
                            "something went wrong while inserting experiments",
                            error, 0, error, "IBG-Core", error
                        )
                    }
                } else {
                    InstabugSDKLogger.d(
                        "IBG-Core",
                        "experiments weren't saved as Experiments seems to be disabled for your Instabug company account. Please contact support for more information."
                    )
                }
            }
            else -> a.g.value.b(c)
        }
    }
}

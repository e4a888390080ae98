/*
 * Normalizes a composable screen trace name: it trims whitespace, returns null with a logged error
 * when nothing is left, and truncates overlong names with a warning.
 */
package com.instabug.apm.compose.compose_spans.model.transform

import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.library.map.Mapper

internal class ComposableNameMapper(private val logger: InstabugApmLogger) : Mapper<String, String?> {

    /**
     * Character cap on the trimmed name; for example, a 200-character name keeps only its first
     * 150.
     */
    private val maxNameLength = 150

    override fun map(from: String): String? {
        var composableName = from.trim()
        if (composableName.isEmpty()) {
            val error = "Composable screen trace wasn't created. Composable screen trace name can't " +
                    "be empty or null."
            logger.logErrorWithSdk(error)
            return null
        }
        // check name length
        if (composableName.length > maxNameLength) {
            composableName = composableName.substring(0, maxNameLength)
            // The message quotes the original untrimmed input rather than the truncated name, and
            // it is logged both as a warning and as an SDK error.
            val error = ("Composable screen trace name \"\$s\" was truncated as it was too long. Please limit " +
                    "composable names to \$L characters.").replace("\$s", from)
                .replace("\$L", maxNameLength.toString())

            logger.logWarning(error)
            InstabugApmLogger.logSdkError(error)
        }
        return composableName
    }
}

/*
 * Declares a ComposeEventListener whose constructor takes a ComposeSpanTracker.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.ComposeEventListener

class ComposeSpansListener(
  repository: ComposeSpanTracker
) : ComposeEventListener

package com.veltaren.android.videonew

import android.os.Bundle
import androidx.media3.session.SessionCommand

/**
 * Custom session commands identified by their action strings and carrying empty extras.
 */
val nextCommand = SessionCommand("NEXT", Bundle())
val previousCommand = SessionCommand("PREVIOUS", Bundle())

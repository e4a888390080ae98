package com.instabug.library.visualusersteps.manual.configuration

/**
 * Whether manual screenshots are on: the SDK's own setting (kept under a minified name, [b]), so
 * the updater writes the value the SDK reads.
 */
typealias ManualScreenshotConfigProvider = b

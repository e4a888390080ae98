package com.instabug.apm.uitrace.uihangs

/** What the UI-trace locator hands out as its hang tracker (the frame dispatcher is one). */
interface HangListener

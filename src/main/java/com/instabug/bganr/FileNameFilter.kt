/*
 * Decides which entries a java.io listing keeps, using a mode fixed at construction. Two modes
 * match an exact trace file name, one matches only a directory named bg_anr, and three match a
 * name suffix.
 */
package com.instabug.bganr

import java.io.File
import java.io.FileFilter

class FileNameFilter(private val filterType: Int) : FileFilter {

    companion object {

        const val FILTER_TYPE_BL = 0
        const val FILTER_TYPE_VLD = 1
        const val FILTER_TYPE_BG_ANR_DIR = 2
        const val FILTER_TYPE_SST = 3
        const val FILTER_TYPE_VLD_DIR = 4
        const val FILTER_TYPE_OSD = 5
    }

    /**
     * Accepts correct files based on the given filter type
     */
    override fun accept(pathname: File): Boolean {
        // Any mode outside 0 to 5 falls through to the -bl suffix test instead of rejecting the
        // entry.
        return when (filterType) {
            FILTER_TYPE_BL -> (pathname.name == "trace-bl.txt")
            FILTER_TYPE_VLD -> (pathname.name == "trace-vld.txt")
            FILTER_TYPE_BG_ANR_DIR -> (pathname.isDirectory && pathname.name == "bg_anr")
            FILTER_TYPE_SST -> pathname.name.endsWith("-sst")
            FILTER_TYPE_VLD_DIR -> pathname.name.endsWith("-vld")
            FILTER_TYPE_OSD -> pathname.name.endsWith("-osd")
            else -> pathname.name.endsWith("-bl")
        }
    }
}

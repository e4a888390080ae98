/*
 * Declares a suspending lookup of a path's content length by id, which may return null.
 */
package com.veltaren.android.badging

import com.veltaren.android.graphql.PathContentLength

interface BadgeRelatedPathsDataManager {
    suspend fun getPathContentLength(pathId: Long): PathContentLength?
}

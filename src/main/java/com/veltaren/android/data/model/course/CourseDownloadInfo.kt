/*
 * Derives download state for one course from its counts of downloaded lectures, downloadable
 * lectures and articles.
 */
package com.veltaren.android.data.model.course

/** Info on the currently downloaded lectures/articles of a course. */
data class CourseDownloadInfo(
  val courseId: Long,
  val downloadedLectures: Int,
  private val downloadableLectures: Int,
  private val numArticles: Int
) {
  /**
   * Zero downloaded lectures never counts as all downloaded, even when nothing is downloadable.
   */
  val isAllDownloaded = downloadedLectures > 0 && downloadedLectures == downloadableLectures
  val hasOfflineContent = downloadedLectures > 0 || numArticles > 0
  /**
   * Ratio from 0 to 1, so 3 of 4 gives 0.75; zero downloadable lectures gives 0 instead of
   * dividing by zero.
   */
  val percentDownloaded = if (downloadableLectures == 0) 0F else downloadedLectures.toFloat() / downloadableLectures
}

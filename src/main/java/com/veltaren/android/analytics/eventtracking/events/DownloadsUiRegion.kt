package com.veltaren.android.analytics.eventtracking.events

/**
 * Where a download action was taken; read value for the region string.
 */
sealed class DownloadsUiRegion(val value: String) {
    object TabAreaCurriculumDownload : DownloadsUiRegion("tab_area_curriculum_download")

    object TabContentCurriculumLecture : DownloadsUiRegion("tab_content_curriculum_lecture")

    object TabContentCurriculumSection : DownloadsUiRegion("tab_content_curriculum_section")

    object VideoPlayerOptions : DownloadsUiRegion("video_player_options")
}

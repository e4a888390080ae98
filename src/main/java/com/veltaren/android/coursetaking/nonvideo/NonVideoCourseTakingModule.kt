package com.veltaren.android.coursetaking.nonvideo

/**
 * Both nested submodules, and their companion objects, declare no members.
 */
abstract class NonVideoCourseTakingModule {

    abstract class NonVideoLectureContainerActivitySubmodule {
        companion object
    }

    abstract class DropboxPdfActivitySubmodule {
        companion object
    }
}

package com.veltaren.android.notes

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.Note

/**
 * A note as the notes endpoints return it: the lecture and the owner come as nested objects, whose
 * ids are kept.
 */
@JsonAutoDetect
class NoteResponse : Note() {
    @JsonProperty("lecture")
    var lectureRequest: LectureRequest = LectureRequest()

    @JsonProperty("owner")
    fun setOwner(owner: Owner) {
        userId = owner.id
    }

    @JsonAutoDetect
    class LectureRequest(
        var id: Long = -1L
    )

    @JsonAutoDetect
    class Owner(
        var id: Long = -1L
    )
}

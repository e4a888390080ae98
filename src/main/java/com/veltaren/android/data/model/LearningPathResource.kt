/*
 * Keeps a learning path resource's url and image, created from an API record or explicit values
 * and refreshed by merging.
 */
package com.veltaren.android.data.model

import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.StandardEntity
import com.veltaren.android.data.model.learningpath.ApiLearningPathResource

class LearningPathResource : StandardEntity<LearningPathResource, ApiLearningPathResource>, HasStandardId {

    override var id: Long = 0L

    var url: String? = null
        internal set

    var image: String? = null
        internal set

    constructor(api: ApiLearningPathResource) : this(api.id, api.url, api.image)

    constructor(id: Long, url: String?, image: String?) {
        this.id = id
        this.url = url
        this.image = image
    }

    /**
     * Only non-null url and image replace the stored ones, so a response lacking them keeps the
     * old values; a differing id changes nothing.
     */
    override fun updateNotNull(api: ApiLearningPathResource) {
        if (id != api.id) return

        api.url?.let { this.url = it }
        api.image?.let { this.image = it }
    }

    override fun updateNotNull(entity: LearningPathResource) {
        // Merging an object into itself does nothing.
        if (this === entity) return
        if (id != entity.id) return

        entity.url?.let { this.url = it }
        entity.image?.let { this.image = it }
    }

    override fun toString(): String {
        return "LearningPathResource(id=$id)"
    }
}

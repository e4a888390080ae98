package com.veltaren.android.learningpath.details.editors

import com.veltaren.android.b2b.LearningPathEditorBindingModel_
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.data.model.MinimalUser
import javax.inject.Inject

class LearningPathEditorsRvController @Inject constructor() : RvController() {

    var editors: List<MinimalUser> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        super.buildModels()
        editors.forEach { editor ->
            LearningPathEditorBindingModel_()
                .id(editor.id)
                .editor(editor)
                .also { add(it) }
        }
    }
}

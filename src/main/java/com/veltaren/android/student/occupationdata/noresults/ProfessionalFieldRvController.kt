/*
 * Builds the chooser list's rows from the last event the fragment handed it. A DataEvent gives a
 * title row followed by one row per field, and an ErrorEvent gives a single tap-to-retry row. A
 * LoadingEvent, or no event yet, gives the base loading row. Taps on rows are forwarded to
 * professionalFieldRvControllerClickListener, and nothing happens while it is null.
 */
package com.veltaren.android.student.occupationdata.noresults

import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.veltaren.android.commonui.ErrorLoadingTapRefreshBindingModel_
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.occupationdata.ProfessionalField
import com.veltaren.android.student.ProfessionalFieldItemBindingModel_
import com.veltaren.android.student.ProfessionalFieldsTitleBindingModel_

class ProfessionalFieldRvController : RvController() {

    /**
     * Read only in buildModels, so a new value shows only after requestModelBuild is called.
     */
    var professionalFieldChooserEvent: ProfessionalFieldChooserEvent? = null
    var professionalFieldRvControllerClickListener: ProfessionalFieldRvControllerClickListener? = null

    override fun buildModels() {
        super.buildModels()
        professionalFieldChooserEvent?.let { chooserEvent ->
            when (chooserEvent) {
                is DataEvent -> {
                    ProfessionalFieldsTitleBindingModel_()
                        .setTitle()
                        .addTo(this)

                    // The index is unused, each row's id comes from the field's id, and each row's
                    // click passes that field on.
                    chooserEvent.data.forEachIndexed { _, field ->
                        ProfessionalFieldItemBindingModel_()
                            .idSalted(field.id)
                            .text(field.defaultName)
                            .clickListener { model, holder, view, position ->
                                onFieldClicked(this, field, model, holder, view, position)
                            }
                            .addTo(this)
                    }
                }
                ErrorEvent -> ErrorLoadingTapRefreshBindingModel_()
                    .id("error loading")
                    .clickListener { model, holder, view, position ->
                        onErrorRetryClicked(this, model, holder, view, position)
                    }
                    .addTo(this)
                LoadingEvent -> super.showLoadingModel()
            }
        } ?: super.showLoadingModel()
    }

    /**
     * Only the field is used, and the model, holder, view and position are ignored.
     */
    private fun onFieldClicked(
        processController: ProfessionalFieldRvController,
        field: ProfessionalField,
        model: ProfessionalFieldItemBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int
    ) {
        processController.professionalFieldRvControllerClickListener?.onFieldClicked(field)
    }

    private fun onErrorRetryClicked(
        processController: ProfessionalFieldRvController,
        model: ErrorLoadingTapRefreshBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int
    ) {
        processController.professionalFieldRvControllerClickListener?.onErrorRetryClicked()
    }
}

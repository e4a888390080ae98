/*
 * Builds the Epoxy models for the professions list from two inputs the caller sets: state, which
 * picks what the list shows, and professions, the rows shown once results are loaded. Depending on
 * state, buildModels adds an empty-results card, the loading row, one row per profession, a
 * tap-to-retry error row, or nothing when state is null. The three listener fields are passed to
 * those models, so they need to be set before a rebuild for taps to do anything.
 */
package com.veltaren.android.student.occupationdata.professions

import android.content.Context
import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.commonui.ErrorLoadingTapRefreshBindingModel_
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.occupationdata.Occupation
import com.veltaren.android.student.EmptyProfessionsBindingModel_
import com.veltaren.android.student.ProfessionBindingModel_
import com.veltaren.android.ufg.R

class ProfessionsRvController(private val context: Context) : RvController() {

    /**
     * These are plain fields, so assigning state or professions does not rebuild by itself; the
     * list reflects them only on the next buildModels call.
     */
    var state: ProfessionEvent? = null

    var professions: List<Occupation> = emptyList()

    var clickListener: View.OnClickListener? = null
    var findProfessionClickListener: View.OnClickListener? = null
    var errorClickListener: View.OnClickListener? = null

    override fun buildModels() {
        super.buildModels()
        when (state) {
            EmptyResults -> {
                EmptyProfessionsBindingModel_()
                    .run {
                        id(emptyId)
                        message(context.getString(R.string.empty_professions_search_message))
                        details(context.getString(R.string.empty_professions_search_message_body))
                        actionTitle(context.getString(R.string.empty_professions_search_action_title))
                        setHolderImage()
                        clickListener(findProfessionClickListener)

                        add(this)
                    }
            }
            LoadingEvent -> {
                loadingModel(true)
            }
            is LoadedEvent, ReloadEvent -> {
                professions.forEach {
                    ProfessionBindingModel_()
                        .run {
                            // Each row is keyed by its occupation's id so Epoxy can match rows
                            // across rebuilds.
                            id(it.id)
                            title(it.defaultName)
                            // The controller's listener (the model's own field of that name is unset here).
                            clickListener(this@ProfessionsRvController.clickListener)

                            add(this)
                        }
                }
            }
            ErrorEvent -> {
                ErrorLoadingTapRefreshBindingModel_()
                    .run {
                        // A fixed id is enough, since a build adds at most one error row.
                        id("error loading")
                        clickListener(errorClickListener)

                        add(this)
                    }
            }
            null -> Unit
        }
    }
}

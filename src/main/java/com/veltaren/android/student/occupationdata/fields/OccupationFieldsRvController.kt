/*
 * Builds one clickable row per occupation field and, on a click, opens the popular-in-field screen
 * with that field's entities. buildModels walks the fields list and keys each model by field id.
 * The click handler collects the non-null entities from the field's assignments into a Bundle
 * along with the field name.
 */
package com.veltaren.android.student.occupationdata.fields

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.occupationdata.Entity
import com.veltaren.android.occupationdata.OccupationField
import com.veltaren.android.student.FieldBindingModel_
import com.veltaren.android.ufg.R

class OccupationFieldsRvController : RvController() {

    override fun buildModels() {
        super.buildModels()
        for (field in fields) {
            FieldBindingModel_().id(field.id).title(field.defaultName).clickListener {
                onFieldClick(field, it)
            }.addTo(this)
        }
    }

    /**
     * Empty by default, so a build that runs before the fragment assigns it adds no field rows.
     */
    var fields: List<OccupationField> = listOf()

    companion object {

        private fun onFieldClick(field: OccupationField, view: View) {
            val list = ArrayList<Entity>()
            field.assignments?.iterator()?.forEach {
                it.entity?.let { addedEntity ->
                    list.add(addedEntity)
                }
            }

            // When defaultName is null the bundle is null, and navigate gets no arguments.
            val bundle = field.defaultName?.let { title ->
                Bundle().apply {
                    putParcelableArrayList("occupation list", list)
                    putString("popular field", title)
                }
            }

            // Navigates only while professionFragment is the current destination; a click from any
            // other destination does nothing.
            if (Navigation.findNavController(view).currentDestination?.id == R.id.professionFragment) {
                Navigation.findNavController(view).navigate(
                    R.id.action_professionsFragment_to_popularInFieldFragment,
                    bundle
                )
            }
        }
    }
}

/*
 * Shows a titled list of occupations that arrive through the fragment's arguments. onCreateView
 * reads the list and the field name from the argument bundle and builds the title from the field
 * name. It then inflates one text row per occupation into the layout's container, in list order,
 * and gives each row an OccupationClickListener built from this fragment and that occupation.
 */
package com.veltaren.android.student.occupationdata.popularinfield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.veltaren.android.commonui.core.fragment.AbstractInjectedFragment
import com.veltaren.android.occupationdata.Entity
import com.veltaren.android.student.databinding.FragmentPopularInFieldBinding
import com.veltaren.android.ufg.R

class PopularInFieldFragment: AbstractInjectedFragment() {

    private lateinit var binding: FragmentPopularInFieldBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentPopularInFieldBinding.inflate(inflater, container, false)
        // If the arguments or the list are missing, occupations is null, so no rows are added and
        // only the title shows.
        val occupations = arguments?.getParcelableArrayList<Entity>("occupation list")
        val popularField = arguments?.getString("popular field")
        val title =
                getString(R.string.popular_in_field, popularField)
        binding.apply {
            titleView.text = title

            occupations?.forEach { occupation ->
                val occupationView = LayoutInflater.from(context).inflate(R.layout.popular_occupation, null)
                (occupationView as TextView).apply {
                    text = occupation.defaultName
                    setOnClickListener(OccupationClickListener(this@PopularInFieldFragment, occupation))
                }
                fieldLayout.addView(occupationView)
            }
        }
        return binding.root
    }

    companion object
}

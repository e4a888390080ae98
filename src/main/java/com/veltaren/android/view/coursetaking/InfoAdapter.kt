package com.veltaren.android.view.coursetaking

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.veltaren.android.coursetaking.curriculum.CurriculumFragment
import com.veltaren.android.coursetaking.more.MoreFragment
import com.veltaren.android.ufg.R

class InfoAdapter(val courseId: Long, context: Context, fa: FragmentManager) :
    FragmentStatePagerAdapter(fa, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * There are two fixed pages. Index 0 must stay the lectures page, because getItem() builds
     * CurriculumFragment only for position 0.
     */
    val titles = arrayOf(context.getString(R.string.lectures), context.getString(R.string.more))

    // Page count
    override fun getCount(): Int = titles.size

    // Page title
    override fun getPageTitle(position: Int): CharSequence = titles[position]

    // Fragment for the page
    override fun getItem(position: Int): Fragment {
        // Every position other than 0 gets MoreFragment, so adding a title also needs a branch
        // here.
        return if (position == 0) {
            CurriculumFragment().apply {
                arguments = Bundle().apply {
                    // CurriculumFragment receives the course through this argument key.
                    putLong("course_id", courseId)
                }
            }
        } else {
            MoreFragment()
        }
    }

    companion object
}

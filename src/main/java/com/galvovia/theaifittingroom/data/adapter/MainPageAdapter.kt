package com.galvovia.theaifittingroom.data.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** MainActivity's pager: one page per tab fragment, in the list's order */
class MainPageAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    /**
     * One page per fragment; an empty list gives no pages.
     */
    override fun getItemCount(): Int = fragments.size

    /**
     * position runs from 0 to size - 1.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}

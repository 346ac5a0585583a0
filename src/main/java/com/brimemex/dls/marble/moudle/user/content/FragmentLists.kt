/*
 * Builds nullable fragment lists: listOfFragments returns a new list of the receiver and other,
 * and addFragment appends in place and returns the same list for chaining.
 */
package com.brimemex.dls.marble.moudle.user.content

import androidx.fragment.app.Fragment

fun Fragment.createFragmentList(other: Fragment?): MutableList<Fragment?> {
    return listOfFragments(other)
}

fun Fragment.listOfFragments(other: Fragment?): MutableList<Fragment?> {
    return arrayListOf(this, other)
}

fun MutableList<Fragment?>.appendFragment(fragment: Fragment?): MutableList<Fragment?> {
    return addFragment(fragment)
}

fun MutableList<Fragment?>.addFragment(fragment: Fragment?): MutableList<Fragment?> {
    add(fragment)
    return this
}

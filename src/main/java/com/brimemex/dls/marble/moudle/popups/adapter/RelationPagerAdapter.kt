/*
 * Supplies one pager page per RelationItem and picks the fragment by relateType. Type 1 shows an
 * ItemNodeDetailFragment for relateId, and every other type shows an OtherPopUpsFragment given
 * relateId and subRelateType.
 */
package com.brimemex.dls.marble.moudle.popups.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import article.model.RelationItem
import com.brimemex.dls.marble.moudle.popups.fragment.ItemNodeDetailFragment
import com.brimemex.dls.marble.moudle.popups.fragment.OtherPopUpsFragment
import adapter.FragmentPageAdapter

class RelationPagerAdapter(
    val relations: ArrayList<RelationItem>,
    val fragmentActivity: FragmentActivity
) : FragmentPageAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return relations.size
    }

    override fun createFragment(position: Int): Fragment {
        // Pending transactions on the activity's fragment manager are run synchronously before
        // each page is built.
        fragmentActivity.supportFragmentManager.executePendingTransactions()
        return when (relations[position].relateType) {
            //明细的Fragment,传递ID即可
            1 -> {
                return ItemNodeDetailFragment.newInstance(
                    relations[position].relateId,
                )
            }

            // Type 9 and the else branch create the same fragment with the same arguments, so type
            // 9 behaves like any unlisted type.
            9 -> {
                return OtherPopUpsFragment.newInstance(relations[position].relateId,relations[position].subRelateType)
            }


            else -> {
                return OtherPopUpsFragment.newInstance(relations[position].relateId,relations[position].subRelateType)

            }
        }


    }

}

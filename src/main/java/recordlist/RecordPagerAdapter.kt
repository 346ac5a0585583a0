/*
 * Supplies one fragment page per NamedType entry and picks the fragment by the entry's type: 2
 * gives ReadRecordFragment, 3 gives PushRecordFragment, and any other value gives
 * RecordListFragment, each created with that same type. The page count follows the size of
 * recordList, and the hosting activity is kept for getActivity.
 */
package recordlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brimemex.dls.marble.moudle.user.record.PushRecordFragment
import com.brimemex.dls.marble.moudle.user.record.ReadRecordFragment
import com.brimemex.dls.marble.moudle.user.record.RecordListFragment
import adapter.FragmentPageAdapter
import app.notification.model.NamedType

class RecordPagerAdapter(private val recordList:ArrayList<NamedType>, private val fragmentActivity: FragmentActivity) : FragmentPageAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return recordList.size
    }

    override fun createFragment(position: Int): Fragment {
        val type: Int = recordList[position].type
        return if(type == 2){
            ReadRecordFragment.newInstance(recordList[position].type)
        }else if(type == 3){
            PushRecordFragment.newInstance(recordList[position].type)
        }else{
            RecordListFragment.newInstance(recordList[position].type)
        }
    }
    fun getActivity() : FragmentActivity {
        return fragmentActivity
    }
}

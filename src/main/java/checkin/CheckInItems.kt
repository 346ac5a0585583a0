/*
 * Builds one CheckInItem per bonusList entry, using pointList at the same index, so pointList must
 * be at least as long as bonusList.
 */
package checkin

import com.brimemex.dls.marble.moudle.homepage.mine.checkin.model.CheckInItem
import com.brimemex.dls.marble.moudle.homepage.mine.checkin.model.CheckInResponse

const val INVALID_CHECK_IN_VALUE=-1

fun CheckInResponse.getConvert2Items():List<CheckInItem>{
    return bonusList.mapIndexed { index, it ->
         val dayCount=index+1
         if (it==INVALID_CHECK_IN_VALUE){
             CheckInItem(false, false,index, it,pointList[index],"...",bonusList.size,continuousDays)
         }else{
             // With bonusDays 3, indices 0–2 get a true first flag, only index 2 gets a true
             // second flag, and index 2 is labelled day 3.
             CheckInItem(index<=bonusDays-1, bonusDays-1==index,index,it,pointList[index],"第${dayCount}天",bonusList.size,continuousDays)
         }
     }
}

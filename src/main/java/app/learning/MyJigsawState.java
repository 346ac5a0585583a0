/*
 * Holds the user's list of JigsawInfo entries. The list starts null and is stored and returned by
 * reference.
 */
package app.learning;

import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.JigsawInfo;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class MyJigsawState {
    public static final int $stable = 8;

    @Nullable
    private List<JigsawInfo> myJigsawList;

    @Nullable
    public final List<JigsawInfo> getMyJigsawList() {
        return this.myJigsawList;
    }

    public final void setMyJigsawList(@Nullable List<JigsawInfo> myJigsawList) {
        this.myJigsawList = myJigsawList;
    }
}

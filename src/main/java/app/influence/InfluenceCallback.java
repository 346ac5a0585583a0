/*
 * Callback contract over TreeNode owners of BaseCardBean data: an update carrying a list of int
 * type codes, a removal, a swap of two nodes, and a call with a level and dx, dy offsets.
 */
package app.influence;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;
import app.card.BaseCardBean;
import app.religion.model.TreeNode;

import java.util.List;

public interface InfluenceCallback<T extends BaseCardBean> {

    /**
     * Interface copies of the nested constants 10000, 10001 and 10002, so implementers can write
     * TYPE_FIRST without qualifying it.
     */
    int TYPE_FIRST = InfluenceConstants.TYPE_FIRST;
    int TYPE_SECOND = InfluenceConstants.TYPE_SECOND;
    int TYPE_THIRD = InfluenceConstants.TYPE_THIRD;

    @NotNull
    InfluenceConstants Companion = InfluenceConstants.INSTANCE;

    void onInfluenceUpdate(@Nullable TreeNode<T> owner, @NotNull List<Integer> types);

    void onInfluenceRemove(@NotNull TreeNode<T> owner);

    void onInfluenceSwap(@NotNull TreeNode<T> from, @NotNull TreeNode<T> next);

    void makeInfluence(int level, int dx, int dy);

    final class InfluenceConstants {

        public static final int TYPE_FIRST = 10000;
        public static final int TYPE_SECOND = 10001;
        public static final int TYPE_THIRD = 10002;

        public static final InfluenceConstants INSTANCE = new InfluenceConstants();
    }
}

/*
 * Callback for a TreeNode owner entering or leaving influence, and for an int level changing.
 */
package app.influence;

import org.jetbrains.annotations.NotNull;
import app.card.BaseCardBean;
import app.religion.model.TreeNode;

public interface InfluenceListener<T extends BaseCardBean> {
    void onInfluenceEnter(@NotNull TreeNode<T> owner);

    void onInfluenceExit(@NotNull TreeNode<T> owner);

    void onLevelChange(int level);
}

package app.cards;

import androidx.compose.runtime.internal.StabilityInferred;

import app.religion.model.FeedEntry;
import app.religion.model.TreeNode;

/**
 * Binds CardListAdapter to TreeNode<FeedEntry> and FeedEntry; declares nothing beyond STABLE.
 */
@StabilityInferred(parameters = 1)
public final class UiStateHolder extends CardListAdapter<TreeNode<FeedEntry>, FeedEntry> {

    public static final int STABLE = 0;
}

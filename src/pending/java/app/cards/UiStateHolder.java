package app.cards;

import androidx.compose.runtime.internal.StabilityInferred;

import app.religion.feed.CardBase;
import app.religion.model.TreeNode;

/**
 * Binds CardListAdapter to TreeNode<CardBase> and CardBase; declares nothing beyond STABLE.
 */
@StabilityInferred(parameters = 1)
public final class UiStateHolder extends CardListAdapter<TreeNode<CardBase>, CardBase> {

    public static final int STABLE = 0;
}

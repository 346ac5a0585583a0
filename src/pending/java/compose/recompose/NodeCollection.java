package compose.recompose;

import app.annotation2.k_2;
import app.annotation2.l_2;

/**
 * KeyedNode extends this, so every node is also a collection of children.
 */
public interface NodeCollection {

  boolean isEmpty();

  @l_2 KeyedNode getNode(@k_2 Object key);

  @k_2 Iterable<KeyedNode> getChildren();
}

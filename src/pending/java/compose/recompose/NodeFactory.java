package compose.recompose;

import app.annotation2.k_2;
import app.annotation2.l_2;

public final class NodeFactory {

  /**
   * Always returns null, whatever the arguments.
   */
  @l_2 public static KeyedNode findNode(NodeCollection hasNodes, @k_2 Object path) {
    return null;
  }
}

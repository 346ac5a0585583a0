/*
 * Node lookup that returns null for any collection and path.
 */
package compose.recompose;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NodeFactory {

  @Nullable public static KeyedNode findNode(NodeCollection hasNodes, @NotNull Object path) {
    return null;
  }
}

/*
 * Lets a container report whether it is empty, look up a child by key and list its children.
 */
package compose.recompose;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NodeCollection {

  boolean isEmpty();

  @Nullable KeyedNode getNode(@NotNull Object key);

  @NotNull Iterable<KeyedNode> getChildren();
}

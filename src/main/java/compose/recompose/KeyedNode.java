/*
 * Describes a node with a key, size, level and data, plus an optional meta, name and tag, that
 * also holds child nodes through NodeCollection. The deprecated statics in NodeDefaults forward to
 * NodeHelpers. With those helpers, lookup returns null, count and level return 0 and tag returns
 * null, whatever the node.
 */
package compose.recompose;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyedNode extends NodeCollection {

  int getSize();

  int getLevel();

  @NotNull Object getKey();

  @NotNull Iterable<Object> getData();

  @Nullable
  Object getMeta();

  @Nullable
  String getName();

  @Nullable
  Object getTag();

  final class NodeDefaults {

    @Deprecated
    public static @Nullable KeyedNode findNodeFor(@NotNull KeyedNode node, @NotNull Object path) {
      return NodeHelpers.findNode(node, path);
    }

    @Deprecated
    public static int getCountOf(@NotNull KeyedNode node) {
      return NodeHelpers.countOf(node);
    }

    @Deprecated
    public static @Nullable Object getTagOf(@NotNull KeyedNode node) {
      return NodeHelpers.tagOf(node);
    }

    @Deprecated
    public static int getLevelOf(@NotNull KeyedNode node) {
      return NodeHelpers.levelOf(node);
    }
  }
}

package compose.recompose;

import app.annotation2.k_2;
import app.annotation2.l_2;

public interface KeyedNode extends NodeCollection {

  int getSize();

  int getLevel();

  @k_2 Object getKey();

  @k_2 Iterable<Object> getData();

  @l_2
  Object getMeta();

  @l_2
  String getName();

  @l_2
  Object getTag();

  /**
   * Deprecated forwards to NodeHelpers that ignore the node's own getters: counts and levels are
   * always 0, and tag and lookup are always null.
   */
  final class NodeDefaults {

    @Deprecated
    public static @l_2 KeyedNode findNodeFor(@k_2 KeyedNode node, @k_2 Object path) {
      return NodeHelpers.findNode(node, path);
    }

    @Deprecated
    public static int getCountOf(@k_2 KeyedNode node) {
      return NodeHelpers.countOf(node);
    }

    @Deprecated
    public static @l_2 Object getTagOf(@k_2 KeyedNode node) {
      return NodeHelpers.tagOf(node);
    }

    @Deprecated
    public static int getLevelOf(@k_2 KeyedNode node) {
      return NodeHelpers.levelOf(node);
    }
  }
}

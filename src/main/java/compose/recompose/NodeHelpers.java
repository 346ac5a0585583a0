/*
 * Static node helpers that ignore the node passed in: count and level return 0 and tag returns
 * null. findNode passes through to NodeFactory.findNode, which also returns null. countOf, tagOf
 * and levelOf simply forward to the matching default methods.
 */
package compose.recompose;

import org.jetbrains.annotations.Nullable;

public final class NodeHelpers {

  public static int defaultCount(KeyedNode node) {
    return 0;
  }

  @Nullable public static Object defaultTag(KeyedNode node) {
    return null;
  }

  public static int defaultLevel(KeyedNode node) {
    return 0;
  }

  public static KeyedNode findNode(KeyedNode node, Object path) {
    return NodeFactory.findNode(node, path);
  }

  public static int countOf(KeyedNode node) {
    return defaultCount(node);
  }

  public static Object tagOf(KeyedNode node) {
    return defaultTag(node);
  }

  public static int levelOf(KeyedNode node) {
    return defaultLevel(node);
  }
}

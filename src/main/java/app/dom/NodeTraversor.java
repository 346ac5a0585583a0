package app.dom;

import org.jsoup.nodes.Node;

/**
  * Depth-first node traversor. Use to iterate through all nodes under and including the specified root node.
  * <p>
  * This implementation does not use recursion, so a deep DOM does not risk blowing the stack.
  * </p>
 */
public class NodeTraversor {
    public NodeVisitor visitor;

    /**
     * Create a new traversor.
     * @param visitor a class implementing the {@link NodeVisitor} interface, to be called when visiting each node.
     */
    public NodeTraversor(NodeVisitor visitor) {
        this.visitor = visitor;
    }

    /**
     * Start a depth-first traverse of the root and all of its descendants.
     * @param root the root node point to traverse.
     */
    public void traverse(Node root) {
        Node node = root;
        // depth rises and falls with each move, so head and tail get the same depth for a given
        // node.
        int depth = 0;

        while (node != null) {
            visitor.head(node, depth);
            if (node.childNodeSize() > 0) {
                node = node.childNode(0);
                depth++;
            } else {
                // depth > 0 keeps this loop from going above the starting level. tail is called
                // once for each node it passes.
                while (node.nextSibling() == null && depth > 0) {
                    visitor.tail(node, depth);
                    node = node.parentNode();
                    depth--;
                }
                // This tail call runs for the node reached after the loop, including root at depth
                // 0.
                visitor.tail(node, depth);
                // The walk ends here once root has had its tail call.
                if (node == root)
                    break;
                node = node.nextSibling();
            }
        }
    }
}

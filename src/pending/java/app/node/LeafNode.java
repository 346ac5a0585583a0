/*
 * Node subclass built from one string, with an empty second argument passed to its parent, whose
 * i() always returns true.
 */
package app.node;

public class LeafNode extends org.jsoup.nodes.a_2 {
    public LeafNode(String value) {
        super(value, "");
    }
    @Override
    public boolean i() {
        return true;
    }
}

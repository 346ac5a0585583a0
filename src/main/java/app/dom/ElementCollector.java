package app.dom;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

public class ElementCollector {

    /**
     * Collects the elements under and including the root that match the evaluator.
     * @param eval the evaluator each element is tested with
     * @param root the root element
     * @return list of matching elements, empty if none
     */
    public static Elements collect (Evaluator eval, Element root) {
        // Returns an empty Elements when nothing matches, never null.
        Elements elements = new Elements();
        // root itself is tested too. Elements are added in the order head reaches them.
        new NodeTraversor(new CollectingVisitor(root, elements, eval)).traverse(root);
        return elements;
    }

    public static class CollectingVisitor implements NodeVisitor {
        public final Element root;
        public final Elements elements;
        public final Evaluator evaluator;

        public CollectingVisitor(Element root, Elements elements, Evaluator evaluator) {
            this.root = root;
            this.elements = elements;
            this.evaluator = evaluator;
        }

        @Override
        public void head(Node node, int depth) {
            if (node instanceof Element) {
                Element el = (Element) node;
                // The evaluator receives root together with each element.
                if (evaluator.matches(root, el))
                    elements.add(el);
            }
        }

        @Override
        public void tail(Node node, int depth) {
        }
    }
}

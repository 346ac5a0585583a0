package app.html;

import app.dom.NodeTraversor;
import app.dom.NodeVisitor;
import org.jsoup.helper.Validate;
import org.jsoup.parser.Parser;
import org.jsoup.parser.Tag;
import org.jsoup.safety.Safelist;

import java.util.List;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.ParseErrorList;

/**
 * HTML 清洗类，核查 HTML 是否正确，并按照一个安全列表来过滤标签、属性和值，从而防止跨站点脚本攻击。
 * <p>
 * 该程序的代码是从{@link Element}对象衍生的，因此你可以进行相当密集的处理和审查清洗后的文档。
 */
public class HtmlCleaner {

    public Safelist safelist;

    /**
     * 使用指定的白名单创建清洗工具。
     *
     * @param safelist 白名单，用来清洗元素。
     */
    public HtmlCleaner(Safelist safelist) {
        Validate.notNull(safelist);
        this.safelist = safelist;
    }

    /**
     * 清洗一个 HTML {@link Document}，并返回一个清洗后的新 {@code Document}。
     *
     * @param dirtyDocument 文档需要被清洗，不受影响
     * @return 清洗后的 {@link Document}
     */
    public Document clean(Document dirtyDocument) {
        Validate.notNull(dirtyDocument);

        // The result is a fresh shell that carries only the base URI. The dirty head is never
        // copied; only body content is.
        Document clean = Document.createShell(dirtyDocument.baseUri());
        // When the dirty document has no body, an empty shell is returned.
        if (dirtyDocument.body() != null) {
            countDifferences(dirtyDocument.body(), clean.body());
        }
        return clean;
    }

    /**
     * 判断 HTML 文档是否符合白名单：body 中没有内容会被清除，且 head 中没有任何节点。
     * @param dirtyDocument 被测试的 HTML
     * @return 如果 HTML 完全有效，则返回 true
     */
    public boolean isValid(Document dirtyDocument) {
        Validate.notNull(dirtyDocument);

        Document clean = Document.createShell(dirtyDocument.baseUri());
        int numDiscarded = countDifferences(dirtyDocument.body(), clean.body());
        // Valid means nothing in the body was discarded and the head has no child nodes.
        return numDiscarded == 0
                && dirtyDocument.head().childNodes().size() == 0;
    }

    /**
     * 使用白名单来判断 HTML 片段中是否存在任何输入的元素。
     * @param fragment 片段的 HTML 字符串，如，{@code <p>Hello <b>World</b>!</p>}
     * @return true 如果没有 HTML 元素被清除，且解析时没有错误。
     */
    public boolean isValidFragment(String fragment) {
        Document clean = Document.createShell("");
        Document dirty = Document.createShell("");
        // Tracking one error is enough here, since only whether any error occurred matters.
        ParseErrorList errorList = ParseErrorList.tracking(1);
        List<Node> nodes = Parser.parseFragment(fragment, dirty.body(), "", errorList);
        // The parsed nodes go under the dirty body so the traversal sees them under a single root.
        dirty.body().insertChildren(0, nodes);

        int numDiscarded = countDifferences(dirty.body(), clean.body());
        return numDiscarded == 0 && errorList.size() == 0;
    }

    /**
     * Iterates the input and copies trusted nodes (tags, attributes, text) into the destination.
     */
    public final class CleaningVisitor implements NodeVisitor {

        /**
         * The head method descends into each copied safe element and the tail method climbs back
         * out. Both must treat the same elements as safe, or destination ends up at the wrong
         * level.
         */
        public Element destination; // current element to append nodes to
        public int discarded = 0;
        public final Element sourceRoot;

        public CleaningVisitor(Element sourceRoot, Element destRoot) {
            this.sourceRoot = sourceRoot;
            destination = destRoot;
        }

        @Override
        public void head(Node source, int depth) {
            if (source instanceof Element) {
                Element sourceEl = (Element) source;

                // The tag check uses tagName() here, while the tail method uses nodeName(). The two
                // must agree for the push and pop to stay paired.
                if (safelist.isSafeTag(sourceEl.tagName())) { // safe, clone and copy safe attrs
                    CleanResult meta = cleanElement(sourceEl);
                    Element destChild = meta.element;
                    destination.appendChild(destChild);

                    // Attributes removed from a kept element also count as discards.
                    discarded += meta.count;
                    destination = destChild;
                } else if (source != sourceRoot) { // not a safe element, so don't recurse down
                    discarded++;
                }
            } else if (source instanceof TextNode) {
                TextNode sourceText = (TextNode) source;
                TextNode destText = new TextNode(sourceText.getWholeText());
                destination.appendChild(destText);
            } else if (source instanceof DataNode && safelist.isSafeTag(source.parent().nodeName())) {
                DataNode sourceData = (DataNode) source;
                DataNode destData = new DataNode(sourceData.getWholeData());
                destination.appendChild(destData);
            } else { // else, we don't care about comments, xml proc instructions, etc
                discarded++;
            }
        }

        @Override
        public void tail(Node source, int depth) {
            if (source instanceof Element && safelist.isSafeTag(source.nodeName())) {
                destination = destination.parent(); // would have descended, so pop destination stack
            }
        }
    }

    // 获取元素与允许的元素状态的差异
    public final int countDifferences(Element dirtyRoot, Element cleanRoot) {
        CleaningVisitor differences = new CleaningVisitor(dirtyRoot, cleanRoot);
        new NodeTraversor(differences).traverse(dirtyRoot);
        return differences.discarded;
    }

    // 复制从源到新的元素清洗安全属性，这里没有子节点，这些子节点将访问复制
    public final CleanResult cleanElement(Element source) {
        String sourceTag = source.tagName();
        int numDiscarded = 0;

        Attributes destAttrs = new Attributes();
        Element destChild = new Element(Tag.valueOf(sourceTag), source.baseUri(), destAttrs);

        for (Attribute sourceAttr : source.attributes()) {
            if (safelist.isSafeAttribute(sourceTag, source, sourceAttr))
                destAttrs.put(sourceAttr);
            else
                numDiscarded++;
        }
        // Enforced attributes are added after the filtered ones, so an enforced value replaces a
        // copied attribute with the same key. Enforced attributes are not counted as discards.
        Attributes enforcedAttrs = safelist.getEnforcedAttributes(sourceTag);
        destAttrs.addAll(enforcedAttrs);

        return new CleanResult(destChild, numDiscarded);
    }

    /**
     * Pairs the copied element with the number of its attributes that were dropped.
     */
    public static class CleanResult {

        public Element element;
        public int count;

        public CleanResult(Element element, int count) {
            this.element = element;
            this.count = count;
        }
    }
}

/*
 * Finds every occurrence of a set of keywords in a text in one pass, ignoring case by lowercasing
 * both keywords and text. buildTrie inserts the keywords into a character trie, then walks it
 * breadth first to give each node a fail link to the node for the longest proper suffix of its
 * path, plus an outputs list of every keyword ending there. searchWithTrie follows child and fail
 * links along the content and returns a map from each found keyword to its start indices. An
 * instance builds the trie once for repeated searches, while searchKeywords builds it per call.
 */
package app.search.highlight;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Aho-Corasick 自动机
 */
public class AhoCorasickTrie {

    /**
     * Null when no keywords were given, in which case search returns an empty map.
     */
    public TrieNode root;

    public static HashMap<String, List<Integer>> searchKeywords(List<String> keywords, String content) {
        TrieNode root = buildTrie(keywords);

        return searchWithTrie(content, root);
    }

    public AhoCorasickTrie(List<String> keywords) {
        root = buildTrie(keywords);
    }

    public HashMap<String, List<Integer>> search(String content) {
        return searchWithTrie(content, root);
    }



    /**
     * Null or empty entries are skipped, and a duplicate keyword ends on the same node, so it is
     * reported once. Children are plain lists searched linearly for each character.
     */
    public static TrieNode buildTrie(List<String> keywords) {
        if (keywords == null || keywords.size() == 0) {
            return null;
        }
        TrieNode rootNode = new TrieNode();
        TrieNode childNode, currentNode;

        for (String keyword : keywords) {
            if (keyword == null || keyword.length() == 0) {
                continue;
            }
            keyword = keyword.toLowerCase();
            currentNode = rootNode;
            for (int i = 0; i < keyword.length(); i++) {
                char charactor = keyword.charAt(i);

                boolean found = false;
                if (currentNode.children == null) {
                    currentNode.children = new ArrayList<>();
                }
                for (TrieNode tempNode : currentNode.children) {
                    if (charactor == tempNode.character) {
                        childNode = tempNode;
                        currentNode = childNode;
                        found = true;
                        break;
                    }

                }

                // 如果此次循环中未找到对应子节点，则此关键字一定还不存在
                if (!found) {
                    TrieNode nextNode = new TrieNode(charactor);
                    currentNode.children.add(nextNode);
                    currentNode = nextNode;
                }
            }
            currentNode.keyword = keyword;
        }

        if (rootNode.children == null || rootNode.children.size() == 0) {
            return rootNode;
        }

        // Used as a FIFO queue, so nodes are handled level by level. Each child's fail link is
        // found through its parent's, which must already be set, and fillOutputs reads the whole
        // fail chain, whose nodes are all shallower.
        LinkedList<TrieNode> nodeStack = new LinkedList<>();

        for (TrieNode firstLevelNode : rootNode.children) {
            firstLevelNode.failLink = rootNode;
            fillOutputs(firstLevelNode);
            nodeStack.addLast(firstLevelNode);
        }

        while (!nodeStack.isEmpty()) {
            currentNode = nodeStack.removeFirst();
            cd:
            {
                if (currentNode.children == null || currentNode.children.size() == 0) {
                    break cd;
                }
                for (TrieNode childOfCurrentNode : currentNode.children) {
                    nodeStack.addLast(childOfCurrentNode);


                    // fail 指针计算链
                    TrieNode failLinkTmp = currentNode.failLink;
                    boolean fillFinished = false;
                    // Climb the parent's fail chain to the first node with a child of the same
                    // character. For keywords "he" and "she", node "sh" fails to "h", whose child
                    // 'e' becomes the fail link of "she", giving outputs she and he. If none is
                    // found the fail link is root.
                    while (failLinkTmp != null) {
                        if (failLinkTmp.children != null) {
                            for (TrieNode grandChild : failLinkTmp.children) {
                                if (grandChild.character == childOfCurrentNode.character) {
                                    childOfCurrentNode.failLink = grandChild;
                                    fillOutputs(childOfCurrentNode);
                                    fillFinished = true;
                                    break;
                                }
                            }
                        }
                        if (fillFinished) {
                            break;
                        }
                        failLinkTmp = failLinkTmp.failLink;
                    }
                    if (!fillFinished) {
                        childOfCurrentNode.failLink = rootNode;
                        fillOutputs(childOfCurrentNode);
                    }
                }
            }

        }
        return rootNode;
    }

    /**
     * Collects the node's own keyword and each keyword ending on its fail chain; the chain stops
     * after root, whose fail link is null and which holds no keyword. It is called once per node,
     * right after that node's fail link is set.
     */
    public static void fillOutputs(TrieNode current) {
        if (current.isKeywordEnd()) {
            if (current.outputs == null) {
                current.outputs = new ArrayList<>();
            }
            current.outputs.add(current.keyword);
        }

        TrieNode failLinkTmp = current.failLink;

        while (failLinkTmp != null) {
            if (failLinkTmp.isKeywordEnd()) {
                if (current.outputs == null) {
                    current.outputs = new ArrayList<>();
                }
                current.outputs.add(failLinkTmp.keyword);
            }
            failLinkTmp = failLinkTmp.failLink;
        }
    }

    public static final HashMap<String, List<Integer>> searchWithTrie(String content, TrieNode root) {
        HashMap<String, List<Integer>> map = new HashMap<>();
        if (content == null || content.length() == 0 || root == null) {
            return map;
        }

        TrieNode node = root;
        content = content.toLowerCase();
        int i = 0;
        // 未匹配时沿 fail 指针回退，并用同一字符重试
        while (i < content.length()) {
            char charactor = content.charAt(i);

            boolean flag = false;
            if (node.children != null) {
                for (TrieNode child : node.children) {
                    if (child.character == charactor) {
                        node = child;
                        flag = true;
                        if (node.outputs != null) {
                            for (String key : node.outputs) {
                                if (map.get(key) == null) {
                                    map.put(key, new LinkedList<>());
                                }
                                // i is the last matched character, so the start is i minus the
                                // length plus one. In "ushers", "she" ends at 3 and is recorded at
                                // 1, and "he" at 2. Each list grows in ascending order.
                                map.get(key).add(i - key.length() + 1);
                            }
                        }
                        i++;
                        break;
                    }
                }
            }
            // On a mismatch i is not advanced, so the same character is retried from the fail
            // link. Only when the fail link is null, which happens only at root, does the scan
            // reset to root and move on.
            if (!flag) {
                node = node.failLink;
            }
            if (node == null) {
                node = root;
                i++;
            }
        }
        return map;
    }

    /**
     * Prints the trie depth first to standard output, one line per node with its child characters
     * and its fail link.
     */
    public static void printTrie(TrieNode node) {
        if (node == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (node.children != null) {
            for (TrieNode child : node.children) {
                sb.append(child.character).append(",");
            }
        }
        System.out.println(
                "当前：" + node.character + "\t" + "孩子：" + sb.toString() + "\t" + "end？" + node.isKeywordEnd() + "\t" + "Fail:" + node.failLink);
        if (node.children != null) {
            for (TrieNode child : node.children) {
                printTrie(child);
            }
        }
    }

}

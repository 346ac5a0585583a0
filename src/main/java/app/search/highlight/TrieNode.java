/*
 * One node of the keyword trie; AhoCorasickTrie fills in its children, fail link and outputs while
 * building.
 */
package app.search.highlight;

import java.util.List;
import java.util.Objects;

/**
 * AC 自动机的存储节点
 */
public class TrieNode {

    public char character;

    // 非空时表示此节点是 keyword 的最后一个 char
    public String keyword;

    public TrieNode failLink;

    public List<TrieNode> children;

    /**
     * Keywords reported when a search reaches this node, its own and those on its fail chain; null
     * when there are none.
     */
    public List<String> outputs;

    public TrieNode() {
    }

    public TrieNode(char character) {
        this.character = character;
    }

    public boolean isKeywordEnd() {
        return keyword != null;
    }

    /**
     * Equality and hash use only the character, so nodes with the same character on different
     * paths compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrieNode trieNode = (TrieNode) o;
        return character == trieNode.character;
    }

    @Override
    public int hashCode() {

        return Objects.hash(character);
    }

    @Override
    public String toString() {
        return "CharNode{" +
                "charactor=" + character +
                '}';
    }
}

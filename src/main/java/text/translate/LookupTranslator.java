/*
 * Replaces fixed key strings with their mapped values. The constructor records each key's first
 * character and the shortest and longest key lengths, which translateAt uses to skip non-starting
 * characters and bound its search.
 */
package text.translate;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 基于给定的查找表进行翻译
 * <p>
 * 存在多个匹配时优先使用最长的序列
 * </p>
 * 
 */
public class LookupTranslator extends CharSequenceTranslator {

	public final HashMap<String, String> lookup = new HashMap<String, String>();
	public final HashSet<Character> prefixes = new HashSet<Character>();
	public final int shortest;
	public final int longest;

	/**
	 * 定义查询表，映射字符序列字符序列
	 * <p>
	 * 该构造函数将初始化数据结构，并从查找表确定最短和最长的键长度
	 * </p>
	 * 
	 * @param lookup
	 *            CharSequence[][] table of size [*][2]
	 */
	public LookupTranslator(final CharSequence[]... lookup) {
		int _shortest = Integer.MAX_VALUE;
		int _longest = 0;
		// A null table leaves prefixes empty, so translateAt always returns 0.
		if (lookup != null) {
			for (final CharSequence[] seq : lookup) {
				// A repeated key keeps only the last value given.
				this.lookup.put(seq[0].toString(), seq[1].toString());
				this.prefixes.add(seq[0].charAt(0));
				final int sz = seq[0].length();
				if (sz < _shortest) {
					_shortest = sz;
				}
				if (sz > _longest) {
					_longest = sz;
				}
			}
		}
		this.shortest = _shortest;
		this.longest = _longest;
	}

	@Override
	public int translateAt(final CharSequence input, final int index, final Writer out) throws IOException {
		// check if translation exists for the input chars
		if (prefixes.contains(input.charAt(index))) {
			int max = longest;
			// Example: keys '&lt;' and '&amp;' give shortest 4 and longest 5. For input 'a&lt;' at
			// index 1, max is cut from 5 to 4, and the 4-char slice '&lt;' matches, so '<' is
			// written and 4 is returned.
			if (index + longest > input.length()) {
				max = input.length() - index;
			}
			// implement greedy algorithm by trying maximum match first
			for (int i = max; i >= shortest; i--) {
				final CharSequence subSeq = input.subSequence(index, index + i);
				final String result = lookup.get(subSeq.toString());

				if (result != null) {
					out.write(result);
					return i;
				}
			}
		}
		return 0;
	}
}

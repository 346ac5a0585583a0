/*
 * Colors keyword matches in a text. An AhoCorasickTrie built from the keywords finds start indices
 * per keyword, and toRanges turns them into sorted character ranges, merging ranges of different
 * keywords that touch or overlap. highlight then puts one color span on each range.
 */
package app.search.highlight;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 描述：AC 自动机 处理关键词匹配工具类
 */
public class KeywordHighlighter {

    public AhoCorasickTrie matcher;

    public KeywordHighlighter(List<String> keywords) {
        matcher = new AhoCorasickTrie(keywords);
    }

    public static KeywordHighlighter create(List<String> keywords) {
        return new KeywordHighlighter(keywords);
    }

    /**
     * 内容高亮显示
     */
    public CharSequence highlight(String content, @ColorInt int color) {

        List<MatchRange> ranges = findRanges(content);
        if (ranges == null || ranges.size() == 0) {
            // With no matches the plain String comes back, not a SpannableString.
            return content;
        }

        SpannableString spannableString = new SpannableString(content);

        for (MatchRange range : ranges) {
            // Each range needs its own span object, since setting the same span again would move
            // it rather than add a second one.
            spannableString.setSpan(new ForegroundColorSpan(color),
                    range.start, range.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 返回 关键词 在 content 中所有位置
     */
    public List<MatchRange> findRanges(String content) {
        HashMap<String, List<Integer>> matchResultMap = matcher.search(content);
        return toRanges(matchResultMap);
    }

    public static List<MatchRange> toRanges(HashMap<String, List<Integer>> matchResultMap) {
        if (matchResultMap == null || matchResultMap.isEmpty()) {
            return new ArrayList<>(0);
        }
        List<LinkedList<MatchRange>> rangeLists = new ArrayList<>();
        for (Map.Entry<String, List<Integer>> entry : matchResultMap.entrySet()) {

            String keyword = entry.getKey();
            int len = keyword.length();
            List<Integer> startIndexes = entry.getValue();

            LinkedList<MatchRange> rangeList = new LinkedList<>();
            MatchRange lastRange = null;

            // Only an occurrence that starts exactly where the previous one ended is joined. With
            // keyword "ab", "abab" gives starts 0 and 2 and one range [0, 4), while overlapping
            // occurrences of the same keyword stay separate ranges.
            for (Integer startIndex : startIndexes) {
                if (lastRange != null && startIndex == lastRange.end) {
                    lastRange.end = lastRange.end + len;
                } else {
                    lastRange = new MatchRange();
                    lastRange.start = startIndex;
                    lastRange.end = startIndex + len;
                    rangeList.add(lastRange);
                }
            }

            rangeLists.add(rangeList);
        }

        // The first keyword's list is the accumulator the others merge into in place, and HashMap
        // order decides which list that is. A single list is copied into an ArrayList; otherwise
        // the LinkedList itself is returned.
        LinkedList<MatchRange> result = rangeLists.get(0);
        if (rangeLists.size() == 1) {
            return new ArrayList<>(result);
        }

        for (int i = 1; i < rangeLists.size(); i++) {
            LinkedList<MatchRange> rangeList = rangeLists.get(i);
            mergeRangeLists(result, rangeList);
        }

        return result;
    }

    /**
     * Both lists must be sorted by start. Merge ranges that end before the current origin range
     * are inserted before it, overlapping ones are absorbed, and the first one past it is stepped
     * back for the next origin range; leftovers are appended. Origin [0,3),[10,12) with mergeTo
     * [2,5),[20,22) gives [0,5),[10,12),[20,22).
     */
    public static void mergeRangeLists(LinkedList<MatchRange> origin, LinkedList<MatchRange> mergeTo) {
        if (origin.isEmpty()) {
           origin.addAll(mergeTo);
            return;
        }
        ListIterator<MatchRange> originIt = origin.listIterator(0);
        ListIterator<MatchRange> mergeToIt = mergeTo.listIterator(0);

        while (originIt.hasNext()) {
            MatchRange originRange = originIt.next();
            if (!mergeToIt.hasNext()) {
                break;
            }
            while (mergeToIt.hasNext()) {
                MatchRange mergeRange = mergeToIt.next();
                if (originRange.endsBefore(mergeRange)) {
                    // previous, add, next puts the range before originRange and leaves the cursor
                    // after originRange again.
                    originIt.previous();
                    originIt.add(mergeRange);
                    originIt.next();
                } else if (originRange.overlaps(mergeRange)) {
                    originRange.mergeWith(mergeRange);

                    // The grown range may now reach the next origin range, which is then absorbed
                    // and removed; otherwise the cursor steps back.
                    if (originIt.hasNext()) {
                        MatchRange nextOrigin = originIt.next();
                        if (originRange.overlaps(nextOrigin)) {
                            originRange.mergeWith(nextOrigin);
                            originIt.remove();
                        } else {
                            originIt.previous();
                        }
                    }
                } else {
                    mergeToIt.previous();
                    break;
                }
            }
        }
        if (mergeToIt.hasNext()) {
            while (mergeToIt.hasNext()) {
                MatchRange mergeRange = mergeToIt.next();
                origin.add(mergeRange);
            }
        }

    }

}

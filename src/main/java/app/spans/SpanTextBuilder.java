/*
 * Builds styled text by keeping plain characters in a StringBuilder and span records in a stack,
 * and creates an Android SpannableStringBuilder only in toSpannable or subSequence. Appending a
 * Spanned copies its spans shifted to the append position, and cutFrom moves the tail, with the
 * spans wholly inside it, into a separate result. The newest span sits at the head of spanStack;
 * toSpannable and cutFrom emit spans from the head down, and copySpans reverses that when their
 * output is appended again.
 */
package app.spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unused")
public class SpanTextBuilder implements CharSequence, Appendable {

  public final StringBuilder text;
  /**
   * push adds at the head, so iterator() walks from newest to oldest and descendingIterator() from
   * oldest to newest.
   */
  public final Deque<SpanEntry> spanStack;

  public SpanTextBuilder(@NonNull CharSequence raw) {
    text = new StringBuilder(raw);
    spanStack = new ArrayDeque<>(8);
    // The spans of raw keep their own positions, since raw begins the text.
    copySpans(0, raw);
  }

  public SpanTextBuilder() {
    this("");
  }

  @CheckResult
  public static boolean isValidRange(int max, int start, int end) {
    // Empty ranges fail: with max 5, (2, 2) and (3, 6) are rejected and (0, 5) is accepted.
    return end > start && start >= 0 && end <= max;
  }

  public static void setSpanIfValid(@NonNull SpanTextBuilder s, @Nullable Object what, int start, int end) {
    if (what == null || !isValidRange(s.length(), start, end)) return;
    setSpanRecursive(s, what, start, end);
  }

  public static void setSpanRecursive(@NonNull SpanTextBuilder s, @Nullable Object span, int start, int end) {
    if (span == null) return;
    // Arrays, nested ones too, are flattened, so each element becomes its own exclusive-exclusive
    // entry over the same range.
    if (span.getClass().isArray()) {
      for (Object object : (Object[]) span) {
        setSpanRecursive(s, object, start, end);
      }
    } else {
      s.pushSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  @NonNull
  public SpanTextBuilder append(char c) {
    text.append(c);
    return this;
  }

  @NonNull
  public SpanTextBuilder append(@NonNull CharSequence csq) {
    // Spans are copied before the text so that length() is still the offset of the first appended
    // character: appending a Spanned with a span over 0..2 to a 3-char builder records 3..5.
    copySpans(length(), csq);
    text.append(csq);
    return this;
  }

  @NonNull
  public SpanTextBuilder append(@NonNull CharSequence csq, int start, int end) {
    // Slicing first keeps the copied span positions relative to the appended part.
    CharSequence charSequence = csq.subSequence(start, end);
    copySpans(length(), charSequence);
    text.append(charSequence);
    return this;
  }

  public char charAt(int index) {
    return text.charAt(index);
  }

  public void clear() {
    text.setLength(0);
    spanStack.clear();
  }

  @NonNull
  public SpanTextBuilder appendWithSpan(@NonNull CharSequence csq, @NonNull Object span) {
    int start = length();
    append(csq);
    // The span covers only csq; an empty csq still leaves a zero-length entry, because no range
    // check is made here.
    setSpanFrom(span, start);
    return this;
  }

  @NonNull
  public SpanTextBuilder appendWithSpanFlags(@NonNull CharSequence csq, @NonNull Object span, int flags) {
    int start = length();
    append(csq);
    pushSpan(span, start, length(), flags);
    return this;
  }

  @NonNull
  public SpanTextBuilder appendText(@NonNull String csq) {
    // A String carries no spans, so no copy step is needed.
    text.append(csq);
    return this;
  }

  public final void copySpans(int start, @Nullable CharSequence charSequence) {
    if (charSequence instanceof Spanned) {
      Spanned spanned = (Spanned) charSequence;
      boolean copyReverse = spanned instanceof SpannableBuilder;
      int len = spanned.length();
      int count = 0;
      Object[] spans = spanned.getSpans(0, len, Object.class);
      if (spans != null) count = spans.length;
      if (count > 0) {
        if (copyReverse) {
          // A SpannableBuilder made here had its spans set from the newest entry down, so,
          // assuming getSpans lists them in the order they were set, walking backwards pushes them
          // again with the newest on top.
          for (int i = count - 1; i >= 0; i--) {
            Object span = spans[i];
            pushSpan(span,
                spanned.getSpanStart(span) + start,
                spanned.getSpanEnd(span) + start,
                spanned.getSpanFlags(span));
          }
        } else {
          for (int i = 0; i < count; i++) {
            Object span = spans[i];
            pushSpan(span,
                spanned.getSpanStart(span) + start,
                spanned.getSpanEnd(span) + start,
                spanned.getSpanFlags(span));
          }
        }
      }
    }
  }

  @NonNull
  public List<SpanEntry> getSpansBetween(int start, int end) {
    int length = length();
    if (!isValidRange(length, start, end)) return Collections.emptyList();
    // A full-range request returns every entry, oldest first, as the loop below would.
    if (start == 0 && length == end) {
      // If the request range over all the collection return a copy
      List<SpanEntry> result = new ArrayList<>(spanStack);
      Collections.reverse(result);
      return Collections.unmodifiableList(result);
    }
    List<SpanEntry> result = new ArrayList<>(0);
    for (Iterator<SpanEntry> it = spanStack.descendingIterator(); it.hasNext(); ) {
      SpanEntry entry = it.next();
      // An entry is kept if it starts inside the range, ends inside it or spans across it: for
      // 2..5, entries 0..3 and 1..6 qualify, while 0..2 and 5..8 do not.
      if ((entry.start >= start && entry.start < end)
          || (entry.end <= end && entry.end > start)
          || (entry.start < start && entry.end > end)) {
        result.add(entry);
      }
    }
    return Collections.unmodifiableList(result);
  }

  public char lastChar() {
    // Requires a non-empty builder; on empty text, charAt(-1) throws.
    return text.charAt(length() - 1);
  }

  @NonNull
  public CharSequence cutFrom(int start) {
    int end = length();
    SpannableBuilder remove = new SpannableBuilder(text.subSequence(start, end));
    for (Iterator<SpanEntry> it = spanStack.iterator(); it.hasNext(); ) {
      SpanEntry next = it.next();
      if (next == null) break;
      // Only spans lying wholly in the tail move, shifted by start and made exclusive-exclusive:
      // with length 10, cutFrom(6) turns an entry 7..9 into 1..3. Other entries stay in the stack
      // unchanged.
      if (next.start >= start && next.end <= end) {
        remove.setSpan(next.what, next.start - start, next.end - start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        it.remove();
      }
    }
    text.replace(start, end, "");
    return remove;
  }

  @NonNull
  public SpanTextBuilder setSpanFrom(@NonNull Object span, int start) {
    return setSpanRange(span, start, length());
  }

  public int length() {
    return text.length();
  }

  @NonNull
  public SpanTextBuilder setSpanRange(@NonNull Object span, int start, int end) {
    return pushSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  @NonNull
  public SpanTextBuilder pushSpan(@NonNull Object span, int start, int end, int flags) {
    spanStack.push(new SpanEntry(span, start, end, flags));
    return this;
  }

  @NonNull
  public SpannableStringBuilder toSpannable() {
    // A SpannableBuilder, so that copySpans recognises the result and restores its span order when
    // it is appended again.
    SpannableStringBuilder sP = new SpannableBuilder(text);
    Iterator<SpanEntry> it = spanStack.iterator();
    while (it.hasNext()) {
      SpanEntry next = it.next();
      sP.setSpan(next.what, next.start, next.end, next.flags);
    }
    return sP;
  }

  @NonNull
  public CharSequence toCharSequence() {
    return toSpannable();
  }

  @Override
  public CharSequence subSequence(int start, int end) {
    List<SpanEntry> spansBetween = getSpansBetween(start, end);
    if (spansBetween.isEmpty())
      return text.subSequence(start, end);
    SpannableStringBuilder result = new SpannableStringBuilder(text.subSequence(start, end));
    int max = result.length();
    for (SpanEntry entry : spansBetween) {
      // Each span is clipped to the slice: for subSequence(2, 5), an entry 1..6 becomes 0..3 and
      // an entry 0..3 becomes 0..1.
      final int startFlags = Math.max(0, entry.start - start);
      final int endFlags = Math.min(max, entry.end - start);
      result.setSpan(entry.what, startFlags, endFlags, entry.flags);
    }
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return text.toString();
  }

  /**
   * A marker subclass that tags text made by toSpannable and cutFrom for copySpans.
   */
  public static class SpannableBuilder extends SpannableStringBuilder {
    public SpannableBuilder(CharSequence text) {
      super(text);
    }
  }

  public static class SpanEntry {
    public final Object what;
    public final int flags;
    public int start;
    public int end;

    public SpanEntry(@NonNull Object what, int start, int end, int flags) {
      this.what = what;
      this.start = start;
      this.end = end;
      this.flags = flags;
    }
  }
}

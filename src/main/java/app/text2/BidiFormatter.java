/*
 * Wraps text for display inside a paragraph of known direction, adding Unicode embedding
 * characters and direction marks so the text neither takes on nor disturbs the direction around
 * it. A BidiFormatter holds an immutable context direction, flag bits and a default direction
 * heuristic. Builder produces it and returns one of two shared instances when the defaults are
 * kept. unicodeWrap asks a heuristic for the text's overall direction and embeds the text when
 * that differs from the context. It then calls getLeadingMark and getTrailingMark, which use
 * DirectionalityEstimator to find the direction in force at the text's start or end.
 */
package app.text2;

import android.text.SpannableStringBuilder;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

/**
 * All three fields are final and set once in the constructor, so one instance can be shared, as
 * the two DEFAULT instances are.
 */
public final class BidiFormatter {
    /**
     * Equal to FLAG_STEREO_RESET, so formatters built with default settings have stereo reset on
     * and unicodeWrap adds a leading mark.
     */
    public static final int DEFAULT_FLAGS = 2;
    /**
     * LRE and RLE open a left-to-right or right-to-left embedding that PDF closes; unicodeWrap
     * puts one opener before the text and PDF after it when the text's direction differs from the
     * context.
     */
    public static final char LRE = '\u202a';
    /**
     * LRM and RLM are zero-width marks with a strong direction, returned as one-character strings
     * by getLeadingMark and getTrailingMark.
     */
    public static final char LRM = '\u200e';
    public static final char PDF = '\u202c';
    public static final char RLE = '\u202b';
    public static final char RLM = '\u200f';
    public static final String EMPTY_STRING = "";
    public static final int FLAG_STEREO_RESET = 2;
    public static final TextDirectionHeuristicCompat DEFAULT_TEXT_DIRECTION_HEURISTIC = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
    /**
     * Returned by Builder.build whenever flags and heuristic are left at their defaults, so equal
     * default formatters are the same object.
     */
    public static final BidiFormatter DEFAULT_LTR_INSTANCE = new BidiFormatter(false, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    public static final BidiFormatter DEFAULT_RTL_INSTANCE = new BidiFormatter(true, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    /**
     * Results of the estimator: -1 for LTR, 1 for RTL, 0 when no direction is found; the mark
     * methods compare against the literal 1, which is DIR_RTL.
     */
    public static final int DIR_LTR = -1;
    public static final int DIR_RTL = 1;
    public static final int DIR_UNKNOWN = 0;
    public static final String LRM_STRING = Character.toString(LRM);
    public static final String RLM_STRING = Character.toString(RLM);
    public final int flags;
    public final boolean isRtlContext;
    public final TextDirectionHeuristicCompat textDirectionHeuristic;

    /**
     * Starts from DEFAULT_FLAGS and the default heuristic; only the context direction differs
     * between constructors, taken from the default locale, a given flag or a given locale's layout
     * direction.
     */
    public static final class Builder {
        public boolean isRtlContext;
        public int flags;
        public TextDirectionHeuristicCompat textDirectionHeuristic;

        public Builder() {
            this.initialize(isRtlLocale(Locale.getDefault()));
        }

        public Builder(boolean rtlContext) {
            this.initialize(rtlContext);
        }

        /**
         * Picks one of the two shared instances by context; build uses it when nothing else was
         * changed.
         */
        public static BidiFormatter getDefaultInstance(boolean isRtlContext) {
            return isRtlContext ? DEFAULT_RTL_INSTANCE : DEFAULT_LTR_INSTANCE;
        }

        public final void initialize(boolean isRtlContext) {
            this.isRtlContext = isRtlContext;
            this.textDirectionHeuristic = BidiFormatter.DEFAULT_TEXT_DIRECTION_HEURISTIC;
            this.flags = DEFAULT_FLAGS;
        }

        /**
         * The heuristic is compared by reference, so any other heuristic object, even one that
         * behaves like the default, yields a new instance.
         */
        public BidiFormatter build() {
            if (this.flags == DEFAULT_FLAGS && textDirectionHeuristic == DEFAULT_TEXT_DIRECTION_HEURISTIC) {
                return getDefaultInstance(this.isRtlContext);
            }
            return new BidiFormatter(isRtlContext,
                    flags, textDirectionHeuristic);
        }

        public Builder(final Locale locale) {
            this(isRtlLocale(locale));
        }

        public Builder setTextDirectionHeuristic(final TextDirectionHeuristicCompat heuristic) {
            this.textDirectionHeuristic = heuristic;
            return this;
        }

        /**
         * Sets or clears only bit 2; -3 is the complement of 2, so other flag bits are kept.
         * Example: flags 2 becomes 0 with false and goes back to 2 with true.
         */
        public Builder setStereoReset(final boolean stereoReset) {
            if (stereoReset) {
                flags |= FLAG_STEREO_RESET;
            } else {
                flags &= (-3);
            }
            return this;
        }
    }

    /**
     * Estimates the directionality at the start and end of a text,
     * optionally skipping HTML tags and entities.
     */
    public static class DirectionalityEstimator {

        /**
         * Cursor shared by all scanning methods: pos is the index of the next char read forward,
         * or one past the next char read backward, and lastChar is the last char read; the tag and
         * entity skippers move and restore both.
         */
        public int pos;
        public char lastChar;

        /**
         * Directionality of each char below DIR_TYPE_CACHE_SIZE, filled once at class load so
         * these chars skip the Character.getDirectionality call; higher chars use the direct call.
         */
        public static final byte[] DIR_TYPE_CACHE;
        public static final int DIR_TYPE_CACHE_SIZE = 0x700;

        static {
            DIR_TYPE_CACHE = new byte[DIR_TYPE_CACHE_SIZE];
            for (int i = 0; i < DIR_TYPE_CACHE_SIZE; i ++) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }

        /**
         * Called after reading ';' backward in HTML mode. Walks back to a '&' and, if one is
         * found, treats the whole entity as whitespace with pos left on the '&'. Reaching another
         * ';' or the start of text first restores pos and reports the ';' as a plain neutral.
         */
        public final byte skipEntityBackward() {
            int savedPos = pos;
            char c;
            while (pos > 0) {
                c = text.charAt(--pos);
                lastChar = c;
                if (c == '&') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (c == ';') {
                    break;
                }
            }
            pos = savedPos;
            lastChar = ';';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Called after reading '&' forward; consumes chars up to and including the next ';', or to
         * the end of text if there is none, and reports the entity as whitespace.
         */
        public final byte skipEntityForward() {
            while (pos < length && lastChar != ';') {
                lastChar = text.charAt(pos++);
            }
            return Character.DIRECTIONALITY_WHITESPACE;
        }

        public final CharSequence text;
        public final boolean isHtml;
        public final int length;

        /**
         * length is read once here, so the text must not change length while the estimator is in
         * use.
         */
        public DirectionalityEstimator(final CharSequence text, final boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            length = text.length();
        }

        public static byte getCachedDirectionality(final char c) {
            return c < DIR_TYPE_CACHE_SIZE ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
        }

        /**
         * Reads the char before pos and moves pos back, so it requires pos > 0. A low surrogate is
         * joined with the char before it when the two form a pair, moving pos back by two, and
         * such code points bypass the cache and the HTML handling.
         */
        public byte previousDirectionality() {
            int codePoint;
            lastChar = text.charAt(pos - 1);
            if (Character.isLowSurrogate(lastChar)) {
                codePoint = Character.codePointBefore(
                        text, pos);
                pos -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos--;
            byte dir = getCachedDirectionality(lastChar);
            // In HTML mode a '>' or ';' may end a tag or an entity, which is skipped whole so its
            // markup does not count as text.
            if (isHtml) {
                if (lastChar == '>') {
                    dir = skipTagBackward();
                } else if (lastChar == ';') {
                    dir = skipEntityBackward();
                }
            }
            return dir;
        }

        /**
         * Forward mirror of previousDirectionality: requires pos < length, joins a high surrogate
         * with the low surrogate after it, and in HTML mode skips forward from '<' or '&'.
         */
        public byte nextDirectionality() {
            int codePoint;
            lastChar = text.charAt(pos);
            if (Character.isHighSurrogate(lastChar)) {
                codePoint = Character.codePointAt(text, pos);
                pos += Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos++;
            byte dir = getCachedDirectionality(lastChar);
            if (isHtml) {
                if (lastChar == '<') {
                    dir = skipTagForward();
                } else if (lastChar == '&') {
                    dir = skipEntityForward();
                }
            }
            return dir;
        }

        /**
         * Finds the direction in force at the start: the first strong char outside any embedding
         * decides at once. If the first non-neutral char sits inside embeddings, the answer is the
         * direction of the embedding enclosing it. Example: RLE then 'a' raises the level to 1
         * with direction RTL, 'a' then sets firstNonEmptyEmbeddingLevel to 1 and ends the loop,
         * and DIR_RTL is returned.
         */
        public int getEntryDirection() {
            byte dir;
            pos = 0;
            int embeddingLevel = 0;
            int embeddingLevelDir = 0;
            int firstNonEmptyEmbeddingLevel = 0;
            // Stops at the end of text or as soon as a char inside an embedding has been seen.
            while (pos < length && firstNonEmptyEmbeddingLevel == 0) {
                dir = nextDirectionality();
                switch (dir) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    // Boundary neutrals are ignored and do not end the search.
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = DIR_LTR;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = DIR_RTL;
                        break;
                    // A PDF closes one level and forgets its direction, so the backward pass below
                    // has to find which opener is still open.
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel--;
                        embeddingLevelDir = DIR_UNKNOWN;
                        break;
                    // Other neutrals at level 0 leave firstNonEmptyEmbeddingLevel at 0 and
                    // scanning goes on; inside an embedding they end the search like a strong
                    // char.
                    default:
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                }
            }
            // Reached when no char was found inside an embedding and no strong char at level 0,
            // which includes empty text.
            if (firstNonEmptyEmbeddingLevel == 0) {
                return DIR_UNKNOWN;
            }
            // The most recent opener had no PDF after it, so it is the embedding holding the char
            // just found.
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            // Walks back from the found char, undoing PDFs, until reaching the opener whose level
            // equals that char's level.
            while (pos > 0) {
                dir = previousDirectionality();
                switch (dir) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_LTR;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_RTL;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel++;
                        break;
                    default:
                        break;
                }
            }
            return DIR_UNKNOWN;
        }

        /**
         * Finds the direction in force at the end by scanning backward: a strong char outside
         * embeddings decides at once; otherwise the first opener met at the level of the last
         * non-neutral char decides. Example: RLE, 'a', PDF reads PDF (level 1), then 'a'
         * (lastNonEmptyEmbeddingLevel becomes 1), then RLE at level 1, giving DIR_RTL.
         */
        public int getExitDirection() {
            byte dir;
            pos = length;
            int embeddingLevel = 0;
            int lastNonEmptyEmbeddingLevel = 0;
            while (pos > 0) {
                dir = previousDirectionality();
                switch (dir) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        // Only the char nearest the end inside embeddings counts, so the level is
                        // recorded just once.
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    // Read backward, an opener closes a level; it decides when its level is the
                    // recorded one, which also covers an opener at level 0 with nothing recorded.
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_LTR;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_RTL;
                        }
                        embeddingLevel--;
                        break;
                    // Read backward, a PDF opens a level.
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel++;
                        break;
                    default:
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                }
            }
            return DIR_UNKNOWN;
        }

        /**
         * Called after reading '>' backward in HTML mode. Walks back to '<', stepping over quoted
         * runs so a '<' or '>' inside an attribute value does not end the tag. If another '>' or
         * the start of text comes first, pos is restored and the '>' counts as a plain neutral.
         */
        public final byte skipTagBackward() {
            int savedPos = pos;
            char c;
            while (pos > 0) {
                c = text.charAt(--pos);
                lastChar = c;
                if (c == '<') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (c == '>') {
                    break;
                }
                // A quote that never closes consumes the rest of the text back to the start, and
                // the tag is then treated as unmatched.
                if (c == '"' || c == '\'') {
                    char q = c;
                    while (pos > 0) {
                        c = text.charAt(--pos);
                        lastChar = c;
                        if (c == q) {
                            break;
                        }
                    }
                }
            }
            pos = savedPos;
            lastChar = '>';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        /**
         * Forward mirror of skipTagBackward: from just after '<' it reads to the closing '>'
         * outside quotes and reports the tag as whitespace, or restores pos and reports '<' as a
         * neutral when no '>' follows.
         */
        public final byte skipTagForward() {
            int savedPos = pos;
            char c;
            while (pos < length) {
                c = text.charAt(pos++);
                lastChar = c;
                if (c == '>') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
                if (c == '"' || c == '\'') {
                    char q = c;
                    while (pos < length) {
                        c = text.charAt(pos++);
                        lastChar = c;
                        if (c == q) {
                            break;
                        }
                    }
                }
            }
            pos = savedPos;
            lastChar = '<';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }
    }

    public BidiFormatter(final boolean isRtlContext, final int flags, final TextDirectionHeuristicCompat textDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    /**
     * Scans the text as plain text, so markup is not skipped.
     */
    public static int getEntryDirection(final CharSequence str) {
        return new DirectionalityEstimator(str, false).getEntryDirection();
    }

    public static int getExitDirection(final CharSequence str) {
        return new DirectionalityEstimator(str, false).getExitDirection();
    }

    /**
     * Takes the context direction from the default locale at call time, so the result can change
     * when the locale changes.
     */
    public static BidiFormatter getInstance() {
        Builder builder = new Builder();
        return builder.build();
    }

    public static BidiFormatter getInstance(final boolean isRtlContext) {
        Builder builder = new Builder(isRtlContext);
        return builder.build();
    }

    public static BidiFormatter getInstance(final Locale locale) {
        Builder builder = new Builder(locale);
        return builder.build();
    }

    /**
     * Chooses a mark to follow the text so text after it keeps the context direction. In an LTR
     * context LRM is returned when the heuristic finds the text RTL or its end direction is RTL;
     * in an RTL context RLM is returned when the text is not RTL or ends LTR; otherwise the empty
     * string. The exit scan runs only when the heuristic's result does not already decide.
     */
    public final String getTrailingMark(final CharSequence str, final TextDirectionHeuristicCompat heuristic) {
        boolean isRtl = heuristic.isRtl(str, 0, str.length());
        if (!isRtlContext && (isRtl || getExitDirection(str) == 1)) {
            return LRM_STRING;
        }
        if (isRtlContext && (!isRtl || getExitDirection(str) == DIR_LTR)) {
            return RLM_STRING;
        }
        return EMPTY_STRING;
    }

    /**
     * Same choice as getTrailingMark, made from the direction at the start of the text so the text
     * does not pick up the direction of what comes before it.
     */
    public final String getLeadingMark(final CharSequence str, final TextDirectionHeuristicCompat heuristic) {
        boolean isRtl = heuristic.isRtl(str, 0, str.length());
        if (!isRtlContext && (isRtl || getEntryDirection(str) == 1)) {
            return LRM_STRING;
        }
        if (isRtlContext && (!isRtl || getEntryDirection(str) == DIR_LTR)) {
            return RLM_STRING;
        }
        return EMPTY_STRING;
    }

    /**
     * True when the locale's layout direction is RTL, the value 1.
     */
    public static boolean isRtlLocale(final Locale locale) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 1;
    }

    /**
     * Tests bit 2 alone; other flag bits are ignored.
     */
    public boolean hasStereoReset() {
        return (flags & FLAG_STEREO_RESET) != 0;
    }

    /**
     * Applies this formatter's heuristic to the whole text; isRtlString forwards a String here.
     */
    public boolean isRtlText(final CharSequence str) {
        return textDirectionHeuristic.isRtl(str, 0, str.length());
    }

    public boolean isRtlString(final String str) {
        return isRtlText(str);
    }

    public boolean isRtlContext() {
        return isRtlContext;
    }

    public CharSequence unicodeWrap(final CharSequence str) {
        return unicodeWrap(str, textDirectionHeuristic, true);
    }

    public CharSequence unicodeWrap(final CharSequence charSequence,
                                    final TextDirectionHeuristicCompat heuristic) {
        return this.unicodeWrap(charSequence, heuristic, true);
    }

    /**
     * Null in gives null out. The heuristic runs once, and the mark methods get a fixed RTL or LTR
     * heuristic matching that result so they do not judge the text again. Example: in an LTR
     * context with stereo reset on and isolate true, RTL text becomes LRM, RLE, the text, PDF,
     * LRM.
     */
    public CharSequence unicodeWrap(final CharSequence str, final TextDirectionHeuristicCompat heuristic,
                                    final boolean isolate) {
        if (str == null) {
            return null;
        }
        boolean isRtl = heuristic.isRtl(str, 0, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        // The leading mark needs both stereo reset and isolate; the trailing mark below needs only
        // isolate.
        if (hasStereoReset() && isolate) {
            result.append(getLeadingMark(str, isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
        }
        // Text already in the context direction is appended without embedding characters.
        if (isRtl == isRtlContext) {
            result.append(str);
        } else {
            result.append(isRtl ? RLE : LRE);
            result.append(str);
            result.append(PDF);
        }
        if (isolate) {
            result.append(getTrailingMark(str, isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
        }
        return result;
    }

    public CharSequence unicodeWrap(final CharSequence charSequence, final boolean isolate) {
        return this.unicodeWrap(charSequence, textDirectionHeuristic, isolate);
    }

    /**
     * The String overloads return a plain String, dropping any spans the builder held.
     */
    public String unicodeWrap(final String str) {
        return unicodeWrap(str, textDirectionHeuristic, true);
    }

    public String unicodeWrap(final String str, final TextDirectionHeuristicCompat heuristic) {
        return unicodeWrap(str, heuristic, true);
    }

    public String unicodeWrap(final String str, final TextDirectionHeuristicCompat heuristic,
                              final boolean isolate) {
        // Checked first because the CharSequence overload returns null for null input and the
        // toString call would then throw.
        if (str == null) {
            return null;
        }
        return unicodeWrap((CharSequence) str, heuristic, isolate).toString();
    }

    public String unicodeWrap(final String str, final boolean isolate) {
        return unicodeWrap(str, textDirectionHeuristic, isolate);
    }
}

package logging2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import logging.LogSink;
import logging.Logger2;

/**
 * A factory for loggers that delegate to Android's <a
 * href="http://developer.android.com/reference/android/util/Log.html">Log</a>
 * (each instance of the logger defined within this factory will use the class
 * name as the tag for {@code Log}).
 * 
 *         <p>
 *         Class names of at most {@link #MAX_TAG_LENGTH} characters are used
 *         unchanged. Longer class names are abbreviated by keeping only the
 *         first letter of each package part, followed by '*' where letters
 *         were dropped. If the result is still too long, the tag is
 *         truncated.
 * 
 */
public class AndroidLoggerFactory implements LogSink {

  public static final String NULL_NAME = "null";

  /**
   * Upper bound for every tag this factory produces; longer class names are abbreviated or
   * truncated.
   */
  public static final int MAX_TAG_LENGTH = 23;

  // Log instances must be unique per tag. This map serves as a cache of
  // Logger instances for each tag.
  public final ConcurrentMap<String, Logger2> loggers = new ConcurrentHashMap<String, Logger2>();

  /**
   * Returns the class name part of the given tag if it is at most
   * {@link #MAX_TAG_LENGTH} characters long; otherwise the last
   * {@code MAX_TAG_LENGTH - 1} characters of the tag, prefixed by '*'.
   * 
   * @param originalTag
   *            The original tag.
   * @return The factory-produced tag for the given originalTag.
   */
  public static String truncateTag(final String originalTag) {
    // Requires at least MAX_TAG_LENGTH - 1 characters, which abbreviateTag ensures by calling this
    // only for tags longer than MAX_TAG_LENGTH.
    final int len = originalTag.length();

    final int start = originalTag.lastIndexOf('.');
    if (start != -1) {
      final String candidate = originalTag.substring(start + 1);
      if (len - start - 1 <= MAX_TAG_LENGTH) {
        return candidate;
      }
    }

    // Keeps the last 22 characters behind '*', so the result is always exactly 23 characters long.
    return "*" + originalTag.substring(len - MAX_TAG_LENGTH + 1);
  }

  /**
   * Abbreviates the given class name to a tag of at most
   * {@link #MAX_TAG_LENGTH} characters.
   * 
   * @param tag
   *            The original tag to be processed.
   * @return {@code "null"} for a {@code null} tag, the original name if it is
   *         short enough, otherwise the abbreviated or truncated name.
   */
  public static String abbreviateTag(final String tag) {
    /*
     * First, perform simple (and fast) checks for frequent cases.
     */
    if (tag == null) {
      return NULL_NAME;
    }
    final int len = tag.length();

    if (len <= MAX_TAG_LENGTH) {
      return tag;
    }

    /*
     * Use StringBuilder to avoid creation of intermediate instances while
     * creating the new tag.
     */
    final StringBuilder abbreviatedPackage = new StringBuilder(26);

    /*
     * Iteratively advance to next package name by locating following dots.
     */
    int beginPackage = 0;
    // Stays 0 when the tag contains no dot, which sends such a tag to truncateTag below.
    int abbreviatedLength = 0;
    while (true) {
      final int endPackage = tag.indexOf('.', beginPackage);
      if (endPackage == -1) {
        break;
      }
      // Example: "org.nanohttpd.protocols.http.HTTPSession" (40 characters) becomes "o*.n*.p*.h*."
      // (12) plus "HTTPSession" (11), exactly 23.
      abbreviatedPackage.append(tag.charAt(beginPackage));
      final int nameLength = endPackage - beginPackage;
      // A one-letter package part loses nothing, so it gets no '*'.
      if (nameLength > 1) {
        // Mark the dropped letters of the package name.
        abbreviatedPackage.append('*');
      }
      abbreviatedPackage.append('.');
      beginPackage = endPackage + 1;
      abbreviatedLength = abbreviatedPackage.length();

      /*
       * Check for partial length condition and bailout as early as possible
       * into fallback method.
       */
      if (abbreviatedLength > MAX_TAG_LENGTH) {
        // The package prefix alone is already too long, so no class name could fit after it.
        return truncateTag(tag);
      }
    }

    /*
     * If a package was abbreviated and the class name still fits, assemble
     * the new tag.
     */
    if (abbreviatedLength != 0 && abbreviatedLength + (len - beginPackage) <= MAX_TAG_LENGTH) {
      return abbreviatedPackage.append(tag, beginPackage, len).toString();
    }

    /*
     * Fallback if there is no package or the resulting tag is too large.
     */
    return truncateTag(tag);

  }

  @Override
  public Logger2 getLogger(final String name) {
    final String tag = abbreviateTag(name);
    // The cache is keyed by the abbreviated tag, so two names that abbreviate to the same tag
    // share one logger.
    Logger2 logger = this.loggers.get(tag);
    if (logger == null) {
      logger = new AndroidLogger(tag);
      // Use the atomic putIfAbsent to prevent race conditions.
      final Logger2 prev = this.loggers.putIfAbsent(tag, logger);
      if (prev != null) {
        // Another thread has already stored a logger for this tag: reuse it.
        logger = prev;
      }
    }
    return logger;
  }

}

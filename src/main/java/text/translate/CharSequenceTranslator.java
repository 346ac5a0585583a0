package text.translate;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 翻译一个CharSequence变成另一个，使用文本作为它的输入
 */
public abstract class CharSequenceTranslator {

  public static final char[] HEX_DIGITS = new char[] {
          '0', '1', '2', '3', '4', '5', '6', '7',
          '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
  };

  /**
   * 翻译给定的字符序列并返回结果，输入为null时返回null
   * <p>
   * 这个方法依靠内部委托的翻译实现{@link #translate(CharSequence, Writer)}
   */
  public final String translate(final CharSequence input) {
      if (input == null) {
          return null;
      }
      try {
          // Initial capacity is only a sizing guess; the writer grows as needed.
          final StringWriter writer = new StringWriter(input.length() * 2);
          translate(input, writer);
          return writer.toString();
      } catch (final IOException ioe) {
         // Wraps the checked exception so this overload needs no throws clause.
         throw new RuntimeException(ioe);
      }
  }

  public final void translate(final CharSequence input, final Writer out) throws IOException {
      if (out == null) {
          throw new IllegalArgumentException("The Writer must not be null");
      }
      if (input == null) {
          return;
      }
      int pos = 0;
      final int len = input.length();
      while (pos < len) {
          final int consumed = translateAt(input, pos, out);
          // Nothing translated: copy the char through, keeping a high surrogate and its following
          // low surrogate together so the next call starts on a code point.
          if (consumed == 0) {
              final char c1 = input.charAt(pos);
              out.write(c1);
              pos++;
              if (Character.isHighSurrogate(c1) && pos < len) {
                  final char c2 = input.charAt(pos);
                  if (Character.isLowSurrogate(c2)) {
                      out.write(c2);
                      pos++;
                  }
              }
              continue;
          }
          // contract with translators is that they have to understand codepoints
          // and they just took care of a surrogate pair
          for (int pt = 0; pt < consumed; pt++) {
              // consumed counts code points, not chars; for example, one supplementary character
              // advances pos by 2.
              final int charValue = Character.codePointAt(input, pos);
              pos += Character.charCount(charValue);
          }
      }
  }

  /**
   * 输入序列的位置作为指定的索引和另一个提供的输出
   * <p>
   * 返回大于0的值，如果有翻译发生
   * @return int count of codepoints consumed
   * @throws IOException if and only if the Writer produces an IOException
   */
  public abstract int translateAt(CharSequence input, int index, Writer out) throws IOException;

}

/*
 * Lets several translators run as one inside CharSequenceTranslator.translate. The first non-zero
 * result at an index ends the search, so more specific translators belong earlier in the array.
 */
package text.translate;

import java.io.IOException;
import java.io.Writer;

/**
 * 表示一系列组合的翻译转化器
 * <p>
 * 按顺序尝试每一个转换器，返回第一个在该位置发生翻译的转换器所消费的代码点数；都没有翻译时返回0
 * </p>
 * 
 */
public class CompositeTranslator extends CharSequenceTranslator {

    public final CharSequenceTranslator[] translators;

    /**
     * 翻译转换器组合传递
     * @param translators CharSequenceTranslator[] to decorate
     */
    public CompositeTranslator(CharSequenceTranslator... translators) {
        // Cloning copies the array only, so later changes to the caller's array don't alter the
        // chain.
        this.translators = translators.clone();
    }

    @Override
    public int translateAt(CharSequence input, int index, Writer out) throws IOException {
        for (CharSequenceTranslator translator : translators) {
            int consumed = translator.translateAt(input, index, out);
            if(consumed != 0) {
                return consumed;
            }
        }
        return 0;
    }
}

/*
 * Names a tone style with a mutable string; the three static instances cover tone marks, no tones
 * and tone numbers, and are shared by every holder.
 */
package pinyin;

public class ToneFormat {
    public String value;

    /**
     * 带声调字符
     */
    public final static ToneFormat WITH_TONE_MARK=new ToneFormat("WITH_TONE_MARK");
    /**
     * 不带声调
     */
    public final static ToneFormat WITHOUT_TONE=new ToneFormat("WITHOUT_TONE");
    /**
     * 数字表示声调
     */
    public final static ToneFormat WITH_TONE_NUMBER=new ToneFormat("WITH_TONE_NUMBER");


    public ToneFormat(String value) {

        setValue(value);

    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Wraps a case-style name in a mutable holder; UPPERCASE and LOWERCASE are shared static
 * instances, so setValue on them affects every holder.
 */
package pinyin;

public class CaseFormat {

    public String value;


    /**
     * 大写形式
     */
    public final static CaseFormat UPPERCASE= new CaseFormat("UPPERCASE");
    /**
     * 小写形式
     */
    public final static CaseFormat LOWERCASE= new CaseFormat("LOWERCASE");

    public CaseFormat(String value) {

        setValue(value);

    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

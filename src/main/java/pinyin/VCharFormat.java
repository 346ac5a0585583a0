/*
 * Names how ü is spelled in pinyin output; the three static instances give v, u: or the ü
 * character itself, shared by every holder.
 */
package pinyin;

public class VCharFormat {



    public String value;

    /**
     * ü = v
     */
    public final static VCharFormat WITH_V=new VCharFormat("WITH_V");

    /**
     * ü = u:
     */
    public final static VCharFormat WITH_U_AND_COLON=new VCharFormat("WITH_U_AND_COLON");
    /**
     * ü = ü
     */
    public final static VCharFormat WITH_U_UNICODE=new VCharFormat("WITH_U_UNICODE");

    public VCharFormat(String value) {

        setValue(value);

    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

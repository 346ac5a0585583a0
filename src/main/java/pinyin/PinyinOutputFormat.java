/*
 * Holds three pinyin output choices: tone style, letter case and how ü is spelled. Each field
 * points to one of the shared constants of its format class. The constructor calls
 * resetToDefaults, so a new instance starts as lowercase with tone numbers and ü written as u:.
 * Each setter replaces one choice without touching the other two.
 */
package pinyin;

public final class PinyinOutputFormat
{
    /**
     * 声调风格
     */
    public ToneFormat toneType;
    /**
     * 大小写风格
     */
    public CaseFormat caseType;
    /**
     * ü风格
     */
    public VCharFormat vCharType;


    public PinyinOutputFormat() {
        resetToDefaults();
    }


    public CaseFormat getCaseType()
    {
        return caseType;
    }


    public ToneFormat getToneType()
    {
        return toneType;
    }


    public VCharFormat getVCharType()
    {
        return vCharType;
    }


    /**
     * 恢复默认设置（小写，数字表示声调，ü = u:）
     */
    public void resetToDefaults()
    {
        vCharType = VCharFormat.WITH_U_AND_COLON;// ü = u:
        caseType = CaseFormat.LOWERCASE;//默认小写
        toneType =ToneFormat.WITH_TONE_NUMBER;//数字表示声调
    }


    public void setCaseType(CaseFormat type)
    {
        caseType = type;
    }


    public void setToneType(ToneFormat toneType)
    {
        this.toneType = toneType;
    }


    public void setVCharType(VCharFormat vCharType)
    {
        this.vCharType = vCharType;
    }
}

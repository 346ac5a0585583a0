/*
 * Plain data holder for a list of speeches and a total count, read and written through setters and
 * getters that do no checking.
 */
package speech.data;

import java.util.List;

/**
 * 类SpeechData.java的实现描述：语音列表数据
 */
public class SpeechData {

    /** 语音返回对象 */
    private List<Speech> speeches;

    /** 总数 */
    private int total;

    public List<Speech> getSpeeches() {
        return speeches;
    }

    public int getTotal() {
        return total;
    }

    public void setSpeeches(List<Speech> speeches) {
        this.speeches = speeches;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}

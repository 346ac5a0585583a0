package philosophy.model;

import android.text.StaticLayout;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A period named along the philosophy tour's WEST or EAST axis (type). The page turns the name
 * into one character a line and keeps its drawn layout here.
 */
public class PhilosophyPeriod {
    private String type;
    private String periodName;
    @JSONField(serialize = false, deserialize = false)
    private StaticLayout layout;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    @JSONField(serialize = false, deserialize = false)
    public StaticLayout getLayout() {
        return layout;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setLayout(StaticLayout layout) {
        this.layout = layout;
    }
}

/*
 * Stores one year's area and geometry lists, and keeps a formatted, ready-to-display area string
 * in step with the raw area. Equality and hashing use the year alone, so two instances for the
 * same year count as the same set member or map key whatever their area or geometry.
 */
package timemap;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import java.util.List;
import java.util.Locale;

import bean.BaseBean;

public class YearArea extends BaseBean {

    private double area; //单位平方米
    /**
     * Derived from area in setArea; it has no setter of its own.
     */
    private SpannableString areaShowStr;
    private List<MapPoint> envelope; //最小包络
    private List<String> lineOids; //历史时代线oid列表
    private List<String> polygonOids; //历史时代面oid列表
    private int year;


    /**
     * Going through setArea means areaShowStr is built as soon as the object exists.
     */
    public YearArea(int year, double area) {
        this.setYear(year);
        this.setArea(area);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof YearArea))
            return false;
        return this.getYear() == ((YearArea) obj).getYear();
    }

    public double getArea() {
        return this.area;
    }

    public SpannableString getAreaShowStr() {
        return this.areaShowStr;
    }

    public List<MapPoint> getEnvelope() {
        return this.envelope;
    }

    public List<String> getLineOids() {
        return this.lineOids;
    }

    public List<String> getPolygonOids() {
        return this.polygonOids;
    }

    public int getYear() {
        return this.year;
    }

    public int hashCode() {
        return this.getYear();
    }

    /**
     * Values below 1e10 are shown in km² with one decimal (2.5e9 gives 2500.0km2), larger ones in
     * units of ten thousand km² (3.2e11 gives 32.0万km2, exactly 1e10 gives 1.0万km2). The decimal
     * separator follows the device locale.
     */
    public void setArea(double area) {
        this.area = area;
        String areaText;
        if (area < 10000000000d) {
            //面积单位为平方千米
            areaText = String.format(Locale.getDefault(), "%.1fkm2", area / 1000000);
        } else {
            //面积单位为万平方千米
            areaText = String.format(Locale.getDefault(), "%.1f万km2", area / 10000000000d);
        }
        areaShowStr = new SpannableString(areaText);
        //末尾的2设为上标
        areaShowStr.setSpan(new SuperscriptSpan(), areaText.length() - 1, areaText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover only the final character, which every format string makes the digit 2,
        // so it renders raised at half size as a squared unit.
        areaShowStr.setSpan(new RelativeSizeSpan(0.5f), areaText.length() - 1, areaText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setEnvelope(List<MapPoint> envelope) {
        this.envelope = envelope;
    }

    public void setLineOids(List<String> lineOids) {
        this.lineOids = lineOids;
    }

    public void setPolygonOids(List<String> polygonOids) {
        this.polygonOids = polygonOids;
    }

    public void setYear(int year) {
        this.year = year;
    }
}

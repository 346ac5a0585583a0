package calendar;

import com.brimemex.dls.marble.moudle.valvitor.model.bean.CardBean;

import java.io.Serializable;
import java.util.List;

/**
 * One day of the history calendar: its "MMDD" date, month and day parts, its time in the
 * calendar's reference year, and its event cards once they are loaded (null before).
 */
public class DayItem implements Serializable {
    private String date;
    private String month;
    private String day;
    private long time;
    private List<CardBean> cards;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<CardBean> getCards() {
        return cards;
    }

    public void setCards(List<CardBean> cards) {
        this.cards = cards;
    }
}

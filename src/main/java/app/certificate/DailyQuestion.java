/*
 * Holds two question strings, one for today and one for yesterday, both null until set. No date is
 * stored, so which day each refers to depends only on the field used.
 */
package app.certificate;

public class DailyQuestion {
    private String todayQuestion;
    private String yesterdayQuestion;

    public String getTodayQuestion() {
        return this.todayQuestion;
    }

    public String getYesterdayQuestion() {
        return this.yesterdayQuestion;
    }

    public void setTodayQuestion(String todayQuestion) {
        this.todayQuestion = todayQuestion;
    }

    public void setYesterdayQuestion(String yesterdayQuestion) {
        this.yesterdayQuestion = yesterdayQuestion;
    }
}

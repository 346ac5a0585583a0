package app.award;

/** One task after a request on it: its id, its state and the coins and experience it gives. */
public class TaskDetail {
    private int id;
    private int state;
    private int historyMoney;
    private int exp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getHistoryMoney() {
        return historyMoney;
    }

    public void setHistoryMoney(int historyMoney) {
        this.historyMoney = historyMoney;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }
}

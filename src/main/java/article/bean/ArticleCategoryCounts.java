/*
 * Four independent int counters, each with a plain getter and setter and no validation, so
 * negative values are kept as given and a count never set reads as 0. The class holds no totals or
 * other derived values.
 */
package article.bean;

public class ArticleCategoryCounts {
    private int natureNum;
    private int memoryNum;
    private int inspirationNum;
    private int ruleNum ;
    public int getNatureNum() {
        return natureNum;
    }

    public void setNatureNum(int natureNum) {
        this.natureNum = natureNum;
    }

    public int getMemoryNum() {
        return memoryNum;
    }

    public void setMemoryNum(int memoryNum) {
        this.memoryNum = memoryNum;
    }

    public int getInspirationNum() {
        return inspirationNum;
    }

    public void setInspirationNum(int inspirationNum) {
        this.inspirationNum = inspirationNum;
    }

    public int getRuleNum() {
        return ruleNum;
    }

    public void setRuleNum(int ruleNum) {
        this.ruleNum = ruleNum;
    }
}

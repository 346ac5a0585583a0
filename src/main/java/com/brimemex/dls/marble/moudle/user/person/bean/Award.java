/*
 * Holds a user's level and experience figures, money and sign-in values, and a medal list, and can
 * be Java-serialized and shallow-cloned. equals compares the level name and every scalar field
 * except medalNum, and ignores the medal list. hashCode uses the same fields minus signInMoney, so
 * objects that are equal always hash alike. Plain getters and setters give access to each field.
 */
package com.brimemex.dls.marble.moudle.user.person.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Award implements Cloneable, Serializable {
    /**
     * Fixed value, so bytes written by this class still deserialize after compatible changes;
     * changing it makes bytes written with the old value fail to load.
     */
    private static final long serialVersionUID = 1705433785374732066L;

    private String levelName;
    private int level;
    private int exp;
    private int expMax;
    private int historyMoney;
    private int signInMoney;
    private int dailyRewardState;
    private int signIn;
    private boolean available;
    private int medalNum;
    /**
     * Serializing an Award also serializes each Medal, so Medal must be Serializable. clone copies
     * only this reference, so a clone shares the list.
     */
    private ArrayList<Medal> medalList;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Award)) {
            return false;
        }
        Award that = (Award) obj;
        // Null-safe check: two null names count as equal, while a null and a non-null name do not.
        if (this.getLevelName() != null ? !this.getLevelName().equals(that.getLevelName()) : that.getLevelName() != null) {
            return false;
        }
        if (this.getLevel() != that.getLevel()) {
            return false;
        }
        if (this.getExp() != that.getExp()) {
            return false;
        }
        if (this.getExpMax() != that.getExpMax()) {
            return false;
        }
        if (this.getHistoryMoney() != that.getHistoryMoney()) {
            return false;
        }
        if (this.getDailyRewardState() != that.getDailyRewardState()) {
            return false;
        }
        if (this.isAvailable() != that.isAvailable()) {
            return false;
        }
        if (this.getSignInMoney() != that.getSignInMoney()) {
            return false;
        }
        if (this.getSignIn() != that.getSignIn()) {
            return false;
        }
        // Awards that differ only in medalNum or medalList are treated as equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain, with int overflow wrapping silently. Example with a null
        // name, level 2, available true and every other field 0: 0, then 2, 62, 1922, 59582,
        // 1847042, 57258302, and finally 31*57258302+1 = 1775007363.
        int result = this.getLevelName() != null ? this.getLevelName().hashCode() : 0;
        result = 31 * result + this.getLevel();
        result = 31 * result + this.getExp();
        result = 31 * result + this.getExpMax();
        result = 31 * result + this.getHistoryMoney();
        result = 31 * result + this.getDailyRewardState();
        result = 31 * result + this.getSignIn();
        result = 31 * result + (this.isAvailable() ? 1 : 0);
        return result;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getExpMax() {
        return expMax;
    }

    public void setExpMax(int expMax) {
        this.expMax = expMax;
    }

    public int getHistoryMoney() {
        return historyMoney;
    }

    public void setHistoryMoney(int historyMoney) {
        this.historyMoney = historyMoney;
    }

    public int getSignInMoney() {
        return signInMoney;
    }

    public void setSignInMoney(int signInMoney) {
        this.signInMoney = signInMoney;
    }

    public int getDailyRewardState() {
        return dailyRewardState;
    }

    public void setDailyRewardState(int dailyRewardState) {
        this.dailyRewardState = dailyRewardState;
    }

    public int getSignIn() {
        return signIn;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public int getMedalNum() {
        return medalNum;
    }

    public void setMedalNum(int medalNum) {
        this.medalNum = medalNum;
    }

    public ArrayList<Medal> getMedalList() {
        return medalList;
    }

    public void setMedalList(ArrayList<Medal> medalList) {
        this.medalList = medalList;
    }

    @Override
    public Award clone() {
        Award award = null;
        try {
            // Object.clone copies field by field, so the int fields are independent but medalList
            // points to the same list.
            award = (Award) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return award;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}

/*
 * Holds a user's avatar, grade, user name, medal image list and a KSVipInfo value, with plain
 * getters and setters.
 */
package app.stairs;

import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;

import java.util.List;

/**
 * Unlike the other types here it has no constructor and no Nullable marks, so grade starts at 0
 * and every reference field, including medalImageList, starts null until set.
 */
public class UserProfile {
    private String avatar;
    private int grade;
    private List<String> medalImageList;
    private String userName;
    private KSVipInfo vip;

    public String getAvatar() {
        return this.avatar;
    }

    public int getGrade() {
        return this.grade;
    }

    public List<String> getMedalImageList() {
        return this.medalImageList;
    }

    public String getUserName() {
        return this.userName;
    }

    public KSVipInfo getVip() {
        return this.vip;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setMedalImageList(List<String> medalImageList) {
        this.medalImageList = medalImageList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVip(KSVipInfo vip) {
        this.vip = vip;
    }
}

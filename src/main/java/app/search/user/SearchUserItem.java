package app.search.user;

import app.search.overall.BaseCard;

/**
 * A user in the search results: id, name, avatar, signature, grade (1 shows the badge) and the
 * search it came from.
 */
public class SearchUserItem extends BaseCard {
    private String id;
    private String userName;
    private String avatar;
    private String signature;
    private int grade;
    private String searchId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}

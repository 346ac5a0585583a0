package app.search.overall;

import java.util.List;

/**
 * A recommended circle in the search results: its id, name, avatar, member count and the avatars
 * of a few members.
 */
public class CircleItem2 extends BaseCard {
    private long id;
    private String name;
    private String avatar;
    private int totalUsers;
    private List<String> usersDisplay;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(int totalUsers) {
        this.totalUsers = totalUsers;
    }

    public List<String> getUsersDisplay() {
        return usersDisplay;
    }

    public void setUsersDisplay(List<String> usersDisplay) {
        this.usersDisplay = usersDisplay;
    }
}

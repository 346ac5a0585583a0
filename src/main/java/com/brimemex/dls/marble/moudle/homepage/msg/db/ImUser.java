/*
 * Room entity stored in the ImUser table and keyed by the non-null userName. Nick and avatar are
 * kept in the columns user_nick and user_avatar and may be null. Fields are public and also have
 * getters and setters, which ImUserDaoImpl uses when binding and reading rows.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

import java.util.Objects;

@Entity
public class ImUser {
    @ColumnInfo(name = "user_avatar")
    public String userAvatar;
    @PrimaryKey
    @NonNull
    public String userName;
    @ColumnInfo(name = "user_nick")
    public String userNick;

    /**
     * Compares this object's fields with other's; userName and other must be non-null, nick and avatar may be null.
     */
    public boolean sameContentAs(ImUser other) {
        // Example: two users both named "u1", with nick null and avatar "a.png", compare true. If
        // one nick is "" and the other is null, Objects.equals returns false and so does this
        // method.
        return this.userName.equals(other.userName) && Objects.equals(this.userNick, other.userNick) && Objects.equals(this.userAvatar, other.userAvatar);
    }

    @NonNull
    public String getUserName() {
        return this.userName;
    }

    public void setUserName(@NonNull String userName) {
        this.userName = userName;
    }

    public String getUserNick() {
        return this.userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}

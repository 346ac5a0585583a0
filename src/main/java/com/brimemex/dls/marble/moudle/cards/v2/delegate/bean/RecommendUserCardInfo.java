/*
 * Wraps the list of UserCardInfo entries for a recommended-users card; the list starts null and is
 * held by reference.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class RecommendUserCardInfo {

    private List<UserCardInfo> users;

    public List<UserCardInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UserCardInfo> users) {
        this.users = users;
    }

}

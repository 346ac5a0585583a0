package com.brimemex.dls.marble.moudle.community.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class CommunityCommentBeanTest {

    /** Comments with no id yet keep it null in a set, and stay two comments. */
    @Test
    public void commentsWithoutAnIdStayApartInASet() {
        CommunityCommentBean first = new CommunityCommentBean();
        CommunityCommentBean second = new CommunityCommentBean();
        Set<CommunityCommentBean> comments = new HashSet<>();
        comments.add(first);
        comments.add(second);

        assertNull(first.getCommentId());
        assertEquals(2, comments.size());
    }
}

/*
 * Two-argument function over TopicBean pairs whose behaviour is picked by kind. Kind 0 reports two
 * topics as the same when their topic ids are equal, and kind 1 answers false for any non-null
 * pair. The two shared instances are passed to the list updater in AddPostTagActivity as its item
 * and contents comparators.
 */
package com.brimemex.dls.marble.moudle.community.ui;

import com.brimemex.dls.marble.moudle.community.bean.TopicBean;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopicComparator extends Lambda implements Function2 {
    public static final TopicComparator topicIdComparator = new TopicComparator(0);
    public static final TopicComparator alwaysFalseComparator = new TopicComparator(1);
    public final int kind;

    public TopicComparator(int kind) {
        super(2);
        this.kind = kind;
    }

    /**
     * A null argument raises an exception through Intrinsics before the ids are compared; equal
     * ids, including two null ids, give true.
     */
    public final boolean p(TopicBean a, TopicBean b) {
        if (a == null) {
            Intrinsics.throwUninitializedPropertyAccessException("a");
            throw null;
        }
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
        }
        return Intrinsics.areEqual(a.getTopicId(), b.getTopicId());
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Dispatches on kind; any value other than 0 or 1 throws.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            return this.onDuplicateDomObjectsMerged((TopicBean) first, (TopicBean) second);
        }
        return this .p((TopicBean) first, (TopicBean) second);
    }

    /**
     * Non-null topics always give false, so the updater never sees two topics as having equal
     * contents.
     */
    public final boolean onDuplicateDomObjectsMerged(TopicBean a, TopicBean b) {
        if (a == null) {
            Intrinsics.throwUninitializedPropertyAccessException("<anonymous parameter 0>");
            throw null;
        } else if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("<anonymous parameter 1>");
            throw null;
        } else {
            return false;
        }
    }
}

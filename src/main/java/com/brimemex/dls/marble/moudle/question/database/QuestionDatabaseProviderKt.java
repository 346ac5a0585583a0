/*
 * Looks up the question-answer storage for the user who is currently signed in. Both methods read
 * the user id from UserSession and treat a missing session, missing user info, a null id or any
 * Throwable raised while reading as "no user". Only then do they hand the id to
 * QuestionAnsweredDatabase.Companion.getInstance, and getQuestionDao also asks that database for
 * its DAO. No state is kept between calls, so each call re-reads the session.
 */
package com.brimemex.dls.marble.moudle.question.database;

import org.jetbrains.annotations.Nullable;
import app.core.UserSession;
import com.brimemex.dls.marble.moudle.question.QuestionAnsweredDao;
import com.brimemex.dls.marble.moudle.question.QuestionAnsweredDatabase;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

public final class QuestionDatabaseProviderKt {
    /**
     * Returns null at the first missing link: no session, no user id, or no database instance for
     * that id.
     */
    public static final @Nullable QuestionAnsweredDao getQuestionDao() {
        String uid;
        QuestionAnsweredDao qd = null;
        UserSession s = UserSession.getInstance();
        if (s != null) {
            // 读取当前用户 id，出错时按 null 处理
            try {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserInfo info = UserSession.getInstance().getUserInfo();
                    uid = info == null ? null : info.getUserId();
                } else {
                    uid = null;
                }
            } catch (Throwable th) {
                uid = null;
            }
            if (uid != null) {
                QuestionAnsweredDatabase instance = QuestionAnsweredDatabase.Companion.getInstance(uid);
                if (instance != null) {
                    qd = instance.questionAnsweredDao();
                }
            }
        }
        return qd;
    }

    /**
     * Same lookup as getQuestionDao, but it returns the database itself, or null, without asking
     * it for a DAO.
     */
    public static final @Nullable QuestionAnsweredDatabase getQuestionDatabase() {
        String uid;
        QuestionAnsweredDatabase db = null;
        UserSession s = UserSession.getInstance();
        if (s != null) {
            // 读取当前用户 id，出错时按 null 处理
            try {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserInfo info = UserSession.getInstance().getUserInfo();
                    uid = info == null ? null : info.getUserId();
                } else {
                    uid = null;
                }
            } catch (Throwable th) {
                uid = null;
            }
            if (uid != null) {
                db = QuestionAnsweredDatabase.Companion.getInstance(uid);
            }
        }
        return db;
    }
}

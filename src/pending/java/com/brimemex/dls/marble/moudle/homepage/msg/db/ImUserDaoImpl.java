package com.brimemex.dls.marble.moudle.homepage.msg.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.b2_2;
import androidx.room.u_2;
import androidx.room.v_2;

import d.o0_2;
import d.q0_2;

import kotlinx.coroutines.flow.i_2;

import n7.a_2;
import n7.b_2;

import db.sqlite.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every write runs its adapter inside a transaction, so a failing statement rolls back and leaves
 * the table unchanged.
 */
public final class ImUserDaoImpl implements ImUserDao {
    public final RoomDatabase __db;
    public final u_2<ImUser> __deletionAdapterOfImUser;
    public final v_2<ImUser> __insertionAdapterOfImUser;
    public final v_2<ImUser> __insertionAdapterOfImUser_1;
    public final u_2<ImUser> __updateAdapterOfImUser;

    public ImUserDaoImpl(@o0_2 RoomDatabase __db) {
        this.__db = __db;
        // OR REPLACE, used by insertSuspend and saveUsers: a row whose userName already exists is
        // overwritten.
        this.__insertionAdapterOfImUser = new v_2<ImUser>(__db) {

            @Override // androidx.room.v_2
            @o0_2
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ImUser` (`userName`,`user_nick`,`user_avatar`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@o0_2 j_2 statement, @o0_2 ImUser entity) {
                statement.x(1, entity.getUserName());
                statement.x(2, entity.getUserNick());
                statement.x(3, entity.getUserAvatar());
            }
        };
        // OR ABORT, used by insert: a duplicate userName throws a constraint error and the
        // transaction rolls back.
        this.__insertionAdapterOfImUser_1 = new v_2<ImUser>(__db) {

            @Override // androidx.room.v_2
            @o0_2
            public String createQuery() {
                return "INSERT OR ABORT INTO `ImUser` (`userName`,`user_nick`,`user_avatar`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@o0_2 j_2 statement, @o0_2 ImUser entity) {
                statement.x(1, entity.getUserName());
                statement.x(2, entity.getUserNick());
                statement.x(3, entity.getUserAvatar());
            }
        };
        // Matches on userName only. The other fields of the passed object are ignored.
        this.__deletionAdapterOfImUser = new u_2<ImUser>(__db) {

            @Override // androidx.room.u_2
            @o0_2
            public String createQuery() {
                return "DELETE FROM `ImUser` WHERE `userName` = ?";
            }

            @Override
            public void bind(@o0_2 j_2 statement, @o0_2 ImUser entity) {
                statement.x(1, entity.getUserName());
            }
        };
        // userName is bound both to SET (1) and WHERE (4), so an update rewrites the row with that
        // name and never changes the key. A name with no row updates nothing and raises no error.
        this.__updateAdapterOfImUser = new u_2<ImUser>(__db) {

            @Override // androidx.room.u_2
            @o0_2
            public String createQuery() {
                return "UPDATE OR ABORT `ImUser` SET `userName` = ?,`user_nick` = ?,`user_avatar` = ? WHERE `userName` = ?";
            }

            @Override
            public void bind(@o0_2 j_2 statement, @o0_2 ImUser entity) {
                statement.x(1, entity.getUserName());
                statement.x(2, entity.getUserNick());
                statement.x(3, entity.getUserAvatar());
                statement.x(4, entity.getUserName());
            }
        };
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public void insert(final ImUser users) {
        // Blocking write. It must not be called from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfImUser_1.insert(users);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public void deleteAll(final ImUser... users) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each user is deleted by name in one transaction. Names with no row are skipped, and
            // an empty array deletes nothing.
            this.__deletionAdapterOfImUser.handleMultiple(users);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public void update(final ImUser users) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfImUser.handle(users);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public Object insertSuspend(final ImUser teacher, rl0.c_2<? super jl0.b2_2> continuation) {
        // Replaces an existing row with the same userName, unlike insert, which aborts on a
        // duplicate.
        return androidx.room.i_2.c(this.__db, true, new Callable<jl0.b2_2>() {

            @o0_2
            @Override // java.util.concurrent.Callable
            public jl0.b2_2 call() throws Exception {
                ImUserDaoImpl.this.__db.beginTransaction();
                try {
                    ImUserDaoImpl.this.__insertionAdapterOfImUser.insert(teacher);
                    ImUserDaoImpl.this.__db.setTransactionSuccessful();
                    return jl0.b2_2.a;
                } finally {
                    ImUserDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public Object updateSuspend(final ImUser teacher, rl0.c_2<? super jl0.b2_2> continuation) {
        return androidx.room.i_2.c(this.__db, true, new Callable<jl0.b2_2>() {

            @o0_2
            @Override // java.util.concurrent.Callable
            public jl0.b2_2 call() throws Exception {
                ImUserDaoImpl.this.__db.beginTransaction();
                try {
                    ImUserDaoImpl.this.__updateAdapterOfImUser.handle(teacher);
                    ImUserDaoImpl.this.__db.setTransactionSuccessful();
                    return jl0.b2_2.a;
                } finally {
                    ImUserDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public Object upsert(final ImUser user, rl0.c_2<? super jl0.b2_2> continuation) {
        return ImUserDao.DefaultImpls.upsert(this, user, continuation);
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public Object saveUsers(final List<? extends ImUser> users, rl0.c_2<? super jl0.b2_2> continuation) {
        return androidx.room.i_2.c(this.__db, true, new Callable<jl0.b2_2>() {

            @o0_2
            @Override // java.util.concurrent.Callable
            public jl0.b2_2 call() throws Exception {
                ImUserDaoImpl.this.__db.beginTransaction();
                try {
                    // The whole list is written in one transaction, so either all rows land or
                    // none do. Duplicate names in the list are written in order, so for two
                    // entries named "a" the second one stays.
                    ImUserDaoImpl.this.__insertionAdapterOfImUser.insert(users);
                    ImUserDaoImpl.this.__db.setTransactionSuccessful();
                    return jl0.b2_2.a;
                } finally {
                    ImUserDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public i_2<List<ImUser>> observeUsers() {
        return ImUserDao.DefaultImpls.observeUsers(this);
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public i_2<List<ImUser>> observeAllUsers() {
        // Rows come back sorted by userName, and the query reruns whenever the table changes.
        final b2_2 _statement = b2_2.d("SELECT * FROM imUser ORDER BY userName", 0);
        return androidx.room.i_2.a(this.__db, false, new String[]{"imUser"}, new Callable<List<ImUser>>() {

            @Override
            public void finalize() {
                _statement.s();
            }

            @Override // java.util.concurrent.Callable
            @o0_2
            public List<ImUser> call() throws Exception {
                Cursor _cursor = b_2.f(ImUserDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUserName = a_2.e(_cursor, "userName");
                    int _cursorIndexOfUserNick = a_2.e(_cursor, "user_nick");
                    int _cursorIndexOfUserAvatar = a_2.e(_cursor, "user_avatar");
                    // An empty table yields an empty list, never null.
                    List<ImUser> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ImUser _item = new ImUser();
                        _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
                        _item.setUserNick(_cursor.getString(_cursorIndexOfUserNick));
                        _item.setUserAvatar(_cursor.getString(_cursorIndexOfUserAvatar));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public Object findUserByName(final String userId, rl0.c_2<? super ImUser> continuation) {
        final b2_2 _statement = b2_2.d("SELECT * FROM imUser WHERE userName=? ", 1);
        _statement.x(1, userId);
        // This query runs only once, so the statement is released in finally right after the read.
        return androidx.room.i_2.b(this.__db, false, b_2.a(), new Callable<ImUser>() {

            @Override // java.util.concurrent.Callable
            @q0_2
            public ImUser call() throws Exception {
                ImUser _result;
                Cursor _cursor = b_2.f(ImUserDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUserName = a_2.e(_cursor, "userName");
                    int _cursorIndexOfUserNick = a_2.e(_cursor, "user_nick");
                    int _cursorIndexOfUserAvatar = a_2.e(_cursor, "user_avatar");
                    // Only the first row is read. userName is the key, so at most one row matches.
                    // No match gives null.
                    if (_cursor.moveToFirst()) {
                        _result = new ImUser();
                        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
                        _result.setUserNick(_cursor.getString(_cursorIndexOfUserNick));
                        _result.setUserAvatar(_cursor.getString(_cursorIndexOfUserAvatar));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.s();
                }
            }
        }, continuation);
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public i_2<ImUser> observeUserByName(final String userId) {
        final b2_2 _statement = b2_2.d("SELECT * FROM imUser WHERE userName= ? ", 1);
        _statement.x(1, userId);
        // Emits null while no user has this name, including after the user is deleted.
        return androidx.room.i_2.a(this.__db, false, new String[]{"imUser"}, new Callable<ImUser>() {

            @Override
            public void finalize() {
                _statement.s();
            }

            @Override // java.util.concurrent.Callable
            @q0_2
            public ImUser call() throws Exception {
                ImUser _result;
                Cursor _cursor = b_2.f(ImUserDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUserName = a_2.e(_cursor, "userName");
                    int _cursorIndexOfUserNick = a_2.e(_cursor, "user_nick");
                    int _cursorIndexOfUserAvatar = a_2.e(_cursor, "user_avatar");
                    if (_cursor.moveToFirst()) {
                        _result = new ImUser();
                        _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
                        _result.setUserNick(_cursor.getString(_cursorIndexOfUserNick));
                        _result.setUserAvatar(_cursor.getString(_cursorIndexOfUserAvatar));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public ImUser getUserByName(final String userId) {
        ImUser _result;
        b2_2 _statement = b2_2.d("SELECT * FROM imUser WHERE userName=?", 1);
        _statement.x(1, userId);
        // Runs on the caller's thread and blocks.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = b_2.f(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = a_2.e(_cursor, "userName");
            int _cursorIndexOfUserNick = a_2.e(_cursor, "user_nick");
            int _cursorIndexOfUserAvatar = a_2.e(_cursor, "user_avatar");
            if (_cursor.moveToFirst()) {
                _result = new ImUser();
                _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
                _result.setUserNick(_cursor.getString(_cursorIndexOfUserNick));
                _result.setUserAvatar(_cursor.getString(_cursorIndexOfUserAvatar));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.s();
        }
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public List<ImUser> getAll() {
        // No ORDER BY, so the row order is whatever SQLite returns.
        b2_2 _statement = b2_2.d("SELECT * FROM imUser", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = b_2.f(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = a_2.e(_cursor, "userName");
            int _cursorIndexOfUserNick = a_2.e(_cursor, "user_nick");
            int _cursorIndexOfUserAvatar = a_2.e(_cursor, "user_avatar");
            List<ImUser> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ImUser _item = new ImUser();
                _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
                _item.setUserNick(_cursor.getString(_cursorIndexOfUserNick));
                _item.setUserAvatar(_cursor.getString(_cursorIndexOfUserAvatar));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.s();
        }
    }

    @o0_2
    public static List<Class<?>> getRequiredConverters() {
        // Every column is TEXT mapped to String, so no type converters are needed.
        return Collections.emptyList();
    }
}

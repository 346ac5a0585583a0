/*
 * Implements the ImUser DAO on Room, turning each call into SQL on the ImUser table. The
 * constructor builds four reusable statement adapters: two inserts that differ in conflict
 * handling, a delete and an update. Write methods run these adapters inside a transaction that
 * commits only when setTransactionSuccessful is reached. Blocking methods run on the caller's
 * thread, while suspending ones are wrapped in CoroutinesRoom.execute and take a Continuation.
 * Observe methods return a Flow that re-runs its query whenever the table changes, and every read
 * path maps the cursor's three columns onto a new ImUser the same way.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;



import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ImUserDaoImpl implements ImUserDao {
    /**
     * The owning database; every adapter, transaction and query runs through it.
     */
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<ImUser> __deletionAdapterOfImUser;
    /**
     * INSERT OR REPLACE adapter used by insertUser and saveUsers: a row whose userName already
     * exists is replaced instead of failing.
     */
    public final EntityInsertionAdapter<ImUser> __insertionAdapterOfImUser;
    /**
     * INSERT OR ABORT adapter used only by addUser: a duplicate userName throws a constraint
     * exception and the transaction rolls back.
     */
    public final EntityInsertionAdapter<ImUser> __insertionAdapterOfImUser_1;
    /**
     * Updates a row matched by primary key; used by updateUserBlocking and updateUser.
     */
    public final EntityDeletionOrUpdateAdapter<ImUser> __updateAdapterOfImUser;

    public ImUserDaoImpl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfImUser = new EntityInsertionAdapter<ImUser>(__db) {

            @Override 
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ImUser` (`userName`,`user_nick`,`user_avatar`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull ImUser entity) {
                // userName is bound without a null check, matching its NOT NULL key column. Nick
                // and avatar go through bindNull when absent so they are stored as SQL NULL.
                statement.bindString(1, entity.getUserName());
                if (entity.getUserNick() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserNick());
                }
                if (entity.getUserAvatar() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUserAvatar());
                }
            }
        };
        this.__insertionAdapterOfImUser_1 = new EntityInsertionAdapter<ImUser>(__db) {

            @Override 
            @NonNull
            public String createQuery() {
                return "INSERT OR ABORT INTO `ImUser` (`userName`,`user_nick`,`user_avatar`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull ImUser entity) {
                statement.bindString(1, entity.getUserName());
                if (entity.getUserNick() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserNick());
                }
                if (entity.getUserAvatar() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUserAvatar());
                }
            }
        };
        this.__deletionAdapterOfImUser = new EntityDeletionOrUpdateAdapter<ImUser>(__db) {

            @Override 
            @NonNull
            public String createQuery() {
                // Only the key is bound, so a delete matches on userName alone and ignores the
                // other fields of the object passed in.
                return "DELETE FROM `ImUser` WHERE `userName` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull ImUser entity) {
                statement.bindString(1, entity.getUserName());
            }
        };
        this.__updateAdapterOfImUser = new EntityDeletionOrUpdateAdapter<ImUser>(__db) {

            @Override 
            @NonNull
            public String createQuery() {
                // userName is bound twice, once as the new value and once in the WHERE clause, so
                // the key itself never changes. A name with no matching row updates nothing and
                // raises no error.
                return "UPDATE OR ABORT `ImUser` SET `userName` = ?,`user_nick` = ?,`user_avatar` = ? WHERE `userName` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull ImUser entity) {
                statement.bindString(1, entity.getUserName());
                if (entity.getUserNick() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUserNick());
                }
                if (entity.getUserAvatar() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUserAvatar());
                }
                statement.bindString(4, entity.getUserName());
            }
        };
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public void addUser(final ImUser users) {
        // Guards against running this blocking call inside a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        // Insert and commit act as one unit: if insert throws, setTransactionSuccessful is skipped
        // and endTransaction in finally rolls the transaction back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfImUser_1.insert(users);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public void deleteUsers(final ImUser... users) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each user gets its own delete run inside the one transaction, so an exception undoes
            // every delete from this call; an empty array deletes nothing.
            this.__deletionAdapterOfImUser.handleMultiple(users);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public void updateUserBlocking(final ImUser users) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the count of changed rows, but the count is dropped here, so callers
            // cannot tell whether the user existed.
            this.__updateAdapterOfImUser.handle(users);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public Object insertUser(final ImUser teacher, Continuation<? super Unit> continuation) {
        // The true argument marks the work as transactional; the Callable opens its own
        // transaction and returns Unit to finish the suspending call.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @NonNull
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ImUserDaoImpl.this.__db.beginTransaction();
                try {
                    ImUserDaoImpl.this.__insertionAdapterOfImUser.insert(teacher);
                    ImUserDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ImUserDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public Object updateUser(final ImUser teacher, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @NonNull
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ImUserDaoImpl.this.__db.beginTransaction();
                try {
                    ImUserDaoImpl.this.__updateAdapterOfImUser.handle(teacher);
                    ImUserDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ImUserDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }


    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public Object saveUsers(final List<? extends ImUser> users, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @NonNull
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ImUserDaoImpl.this.__db.beginTransaction();
                try {
                    // The whole list is written under one transaction, so a failure partway rolls
                    // back the rows this call already wrote; an empty list writes nothing.
                    ImUserDaoImpl.this.__insertionAdapterOfImUser.insert(users);
                    ImUserDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ImUserDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }


    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public Flow<List<ImUser>> observeAllUsers() {
        // The statement is acquired once per Flow and reused on every emission, so it is released
        // only in finalize and not after each query. SQLite table names are case-insensitive, so
        // imUser here matches the ImUser table.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM imUser ORDER BY userName", 0);
        // Re-runs call whenever the invalidation tracker reports a change to imUser and emits the
        // fresh list; false means the query does not run in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"imUser"}, new Callable<List<ImUser>>() {

            @Override
            public void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            @NonNull
            public List<ImUser> call() throws Exception {
                Cursor _cursor = DBUtil.query(ImUserDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    int _cursorIndexOfUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nick");
                    int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
                    // Capacity comes from the row count; an empty table yields an empty list,
                    // never null.
                    List<ImUser> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ImUser _item = new ImUser();
                        // userName is read without a null check because its column is NOT NULL.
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
    public Object findUserByName(final String userId, Continuation<? super ImUser> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM imUser WHERE userName=? ", 1);
        _statement.bindString(1, userId);
        // The cancellation signal lets Room abort the running query if the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<ImUser>() {

            @Override // java.util.concurrent.Callable
            @Nullable
            public ImUser call() throws Exception {
                ImUser _result;
                Cursor _cursor = DBUtil.query(ImUserDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    int _cursorIndexOfUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nick");
                    int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
                    // Only the first row is read; userName is the key, so at most one row matches,
                    // and no match yields null.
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
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public Flow<ImUser> observeUserByName(final String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM imUser WHERE userName= ? ", 1);
        _statement.bindString(1, userId);
        // Re-queries after any change to the table, including writes to other users, and emits
        // null while no user with this name exists.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"imUser"}, new Callable<ImUser>() {

            @Override
            public void finalize() {
                _statement.release();
            }

            @Override // java.util.concurrent.Callable
            @Nullable
            public ImUser call() throws Exception {
                ImUser _result;
                Cursor _cursor = DBUtil.query(ImUserDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
                    int _cursorIndexOfUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nick");
                    int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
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
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM imUser WHERE userName=?", 1);
        _statement.bindString(1, userId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            int _cursorIndexOfUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nick");
            int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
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
            _statement.release();
        }
    }

    @Override // com.brimemex.dls.marble.moudle.homepage.msg.db.ImUserDao
    public List<ImUser> getAll() {
        // There is no ORDER BY, so unlike observeAllUsers the list comes back in whatever order
        // SQLite produces.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM imUser", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
            int _cursorIndexOfUserNick = CursorUtil.getColumnIndexOrThrow(_cursor, "user_nick");
            int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_avatar");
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
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

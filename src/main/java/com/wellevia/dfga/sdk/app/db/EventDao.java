/*
 * Wraps an OrmLite RuntimeExceptionDao for Event2 rows, offering counts, inserts, deletes and two
 * ordered queries used by AppDatabaseManager. RuntimeExceptionDao rethrows SQL failures as
 * unchecked exceptions, which the manager's catch blocks absorb. deleteEventsBefore builds raw SQL
 * from the earliest stored id plus a count.
 */
package com.wellevia.dfga.sdk.app.db;

import com.wellevia.dfga.sdk.app.bean.Event2;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.TimeUtil;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class EventDao {
    private RuntimeExceptionDao<Event2, Long> dao;

    public int deleteEvents(List<Event2> events) {
        return dao.delete(events);
    }

    public long countEvents() throws Exception {
        return dao.countOf();
    }

    public long countEventsOfType(String type) throws Exception {
        PreparedQuery<Event2> preparedQuery = dao.queryBuilder()
                .setCountOf(true)
                .where()
                .eq("type", type)
                .prepare();

        return dao.countOf(preparedQuery);
    }

    /**
     * @return 返回入库成功的事件。如果返回null表示入库失败。
     */
    public Event2 insertIfAbsent(final Event2 event) throws Exception {
        // Runs createIfNotExists inside callBatchTasks. createIfNotExists looks up the event's id
        // and returns the stored row if one exists; otherwise it inserts the event and returns it.
        return dao.callBatchTasks(new Callable<Event2>() {
            @Override
            public Event2 call() throws Exception {
                return dao.createIfNotExists(event);
            }
        });
    }

    public void deleteEventsBefore(long count) {
        Event2 topEvent = null;
        try {
            List<Event2> result = queryEarliestEvents(1L);
            if (null != result && result.size() > 0) {
                topEvent = result.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            Logger2.logError(e.toString());
        }

        if (topEvent == null) {
            topEvent = new Event2();
        }

        Logger2.logDebug("dbmax, topEvent = " + topEvent.getId());
        // Deletes every row whose id is below the earliest id plus count. With an earliest id of
        // 101 and a count of 50, the condition is id < 151, which removes at most 50 rows, and
        // fewer where ids have gaps.
        String sql = "delete from event where id" + " < " + (topEvent.getId() + count);
        Logger2.logError("dbmax, count = " + count + ", sql = " + sql);
        dao.executeRaw(sql);
    }   //删除最早的n条事件。

    public List<Event2> queryEarliestEvents(Long limit) throws SQLException {
        QueryBuilder<Event2, Long> qb = dao.queryBuilder();
        qb.orderBy("id", true);
        qb.limit(limit);
        return qb.query();
    }    //查询最早的limit条事件。

    public List<Event2> queryEventsByType(Long limit, String type) throws SQLException {
        QueryBuilder<Event2, Long> qb = dao.queryBuilder();
        // Keeps rows of the given type whose timestamp is strictly greater than
        // TimeUtil.getTimeDaysAgo(7), then orders them by ref0 ascending before applying the
        // limit.
        qb.where().eq("type", type).and().gt("timestamp", TimeUtil.getTimeDaysAgo(7));
        qb.orderBy("ref0", true);
        qb.limit(limit);
        return qb.query();
    }   //按照type来查询limit条事件。
}

/*
 * Stores and reads rows of the SQLite table `projects` through Room. Inserts go through one
 * insertion adapter, built in the constructor, which binds nine ProjectEntity fields to the
 * positional parameters of an INSERT OR REPLACE statement and runs it inside a write transaction.
 * The two reads share the same column-to-field mapping: getAllProjects returns every row as a
 * list, and getProject returns the first row whose projectId matches, or null. SQL NULL maps to
 * Java null in both directions, and the reported flag is kept as an integer 1 or 0.
 */
package com.fenrelia.app.telvitra.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrelia.app.telvitra.data.local.model.ProjectEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectDao_Impl implements ProjectDao {
  // Shared by the insertion adapter and every query; it supplies transactions, query cursors and
  // the coroutine executors.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<ProjectEntity> __insertionAdapterOfProjectEntity;

  public ProjectDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectEntity = new EntityInsertionAdapter<ProjectEntity>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict the existing row is replaced instead of the insert failing. The
        // column order here fixes the parameter indexes 1 to 9 that bind uses below.
        return "INSERT OR REPLACE INTO `projects` (`projectId`,`companyId`,`leadCost`,`project_status`,`reported`,`reportMessage`,`reportResolveMessage`,`quoteUnit`,`quoteAmount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ProjectEntity entity) {
        // Each nullable field is checked first because passing a null Long, Double or String to
        // the bind methods would fail. A null field is written as SQL NULL instead.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCompanyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCompanyId());
        }
        if (entity.getLeadCost() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getLeadCost());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        // The Boolean is turned into an Integer before binding, so three states survive: true
        // becomes 1, false becomes 0 and null stays NULL.
        final Integer _tmp;
        if (entity.getReported() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getReported() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        if (entity.getReportMessage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getReportMessage());
        }
        if (entity.getReportResolveMessage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getReportResolveMessage());
        }
        if (entity.getQuoteUnit() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getQuoteUnit());
        }
        if (entity.getQuoteAmount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getQuoteAmount());
        }
      }
    };
  }

  @Override
  public Object insert(final ProjectEntity projectEntity, final Continuation<? super Long> continuation) {
    // The `true` flag marks this as a transactional call. The coroutine then resumes with the new
    // row's id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful must run before endTransaction, or the insert is rolled back.
        // If insertAndReturnId throws, the finally block ends the transaction without the success
        // mark, so nothing is written.
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the inserted or replacing row.
          final Long _result = __insertionAdapterOfProjectEntity.insertAndReturnId(projectEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllProjects(final Continuation<? super List<ProjectEntity>> continuation) {
    final String _sql = "SELECT * FROM projects";
    // Takes a pooled query object with zero bind arguments. It must be released after use, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` flag means this read does not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProjectEntity>>() {
      @Override
      public List<ProjectEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query, so the column order of SELECT * does not
          // matter. A missing column, for example after a schema change, throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfLeadCost = CursorUtil.getColumnIndexOrThrow(_cursor, "leadCost");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "project_status");
          final int _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported");
          final int _cursorIndexOfReportMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "reportMessage");
          final int _cursorIndexOfReportResolveMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "reportResolveMessage");
          final int _cursorIndexOfQuoteUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteUnit");
          final int _cursorIndexOfQuoteAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteAmount");
          // Sized from the row count. An empty table yields an empty list, never null.
          final List<ProjectEntity> _result = new ArrayList<ProjectEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while (_cursor.moveToNext()) {
            final ProjectEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            }
            final Double _tmpLeadCost;
            if (_cursor.isNull(_cursorIndexOfLeadCost)) {
              _tmpLeadCost = null;
            } else {
              _tmpLeadCost = _cursor.getDouble(_cursorIndexOfLeadCost);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // `reported` is read through an Integer so that NULL stays null and does not turn into
            // false.
            final Boolean _tmpReported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfReported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfReported);
            }
            if (_tmp == null) {
              _tmpReported = null;
            } else {
              // Any nonzero value counts as true: 1 gives true, 2 would also give true, and 0
              // gives false.
              _tmpReported = _tmp != 0;
            }
            final String _tmpReportMessage;
            if (_cursor.isNull(_cursorIndexOfReportMessage)) {
              _tmpReportMessage = null;
            } else {
              _tmpReportMessage = _cursor.getString(_cursorIndexOfReportMessage);
            }
            final String _tmpReportResolveMessage;
            if (_cursor.isNull(_cursorIndexOfReportResolveMessage)) {
              _tmpReportResolveMessage = null;
            } else {
              _tmpReportResolveMessage = _cursor.getString(_cursorIndexOfReportResolveMessage);
            }
            final String _tmpQuoteUnit;
            if (_cursor.isNull(_cursorIndexOfQuoteUnit)) {
              _tmpQuoteUnit = null;
            } else {
              _tmpQuoteUnit = _cursor.getString(_cursorIndexOfQuoteUnit);
            }
            final Double _tmpQuoteAmount;
            if (_cursor.isNull(_cursorIndexOfQuoteAmount)) {
              _tmpQuoteAmount = null;
            } else {
              _tmpQuoteAmount = _cursor.getDouble(_cursorIndexOfQuoteAmount);
            }
            // Arguments are positional, so their order must match the ProjectEntity constructor:
            // id, companyId, leadCost, status, reported, reportMessage, reportResolveMessage,
            // quoteUnit, quoteAmount.
            _item = new ProjectEntity(_tmpId,_tmpCompanyId,_tmpLeadCost,_tmpStatus,_tmpReported,_tmpReportMessage,_tmpReportResolveMessage,_tmpQuoteUnit,_tmpQuoteAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping throws. The cursor is closed and the pooled query is released, so
          // _statement must not be used afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getProject(final long projectId, final Continuation<? super ProjectEntity> continuation) {
    // The id is bound as a parameter, not joined into the SQL text. Index 1 is the first and only
    // `?`.
    final String _sql = "SELECT * FROM projects WHERE projectId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProjectEntity>() {
      @Override
      public ProjectEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfLeadCost = CursorUtil.getColumnIndexOrThrow(_cursor, "leadCost");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "project_status");
          final int _cursorIndexOfReported = CursorUtil.getColumnIndexOrThrow(_cursor, "reported");
          final int _cursorIndexOfReportMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "reportMessage");
          final int _cursorIndexOfReportResolveMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "reportResolveMessage");
          final int _cursorIndexOfQuoteUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteUnit");
          final int _cursorIndexOfQuoteAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteAmount");
          final ProjectEntity _result;
          // Only the first row is read. If no row matches, for example for id 42 when the table
          // has no such id, the result is null, and any further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            }
            final Double _tmpLeadCost;
            if (_cursor.isNull(_cursorIndexOfLeadCost)) {
              _tmpLeadCost = null;
            } else {
              _tmpLeadCost = _cursor.getDouble(_cursorIndexOfLeadCost);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final Boolean _tmpReported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfReported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfReported);
            }
            if (_tmp == null) {
              _tmpReported = null;
            } else {
              _tmpReported = _tmp != 0;
            }
            final String _tmpReportMessage;
            if (_cursor.isNull(_cursorIndexOfReportMessage)) {
              _tmpReportMessage = null;
            } else {
              _tmpReportMessage = _cursor.getString(_cursorIndexOfReportMessage);
            }
            final String _tmpReportResolveMessage;
            if (_cursor.isNull(_cursorIndexOfReportResolveMessage)) {
              _tmpReportResolveMessage = null;
            } else {
              _tmpReportResolveMessage = _cursor.getString(_cursorIndexOfReportResolveMessage);
            }
            final String _tmpQuoteUnit;
            if (_cursor.isNull(_cursorIndexOfQuoteUnit)) {
              _tmpQuoteUnit = null;
            } else {
              _tmpQuoteUnit = _cursor.getString(_cursorIndexOfQuoteUnit);
            }
            final Double _tmpQuoteAmount;
            if (_cursor.isNull(_cursorIndexOfQuoteAmount)) {
              _tmpQuoteAmount = null;
            } else {
              _tmpQuoteAmount = _cursor.getDouble(_cursorIndexOfQuoteAmount);
            }
            _result = new ProjectEntity(_tmpId,_tmpCompanyId,_tmpLeadCost,_tmpStatus,_tmpReported,_tmpReportMessage,_tmpReportResolveMessage,_tmpQuoteUnit,_tmpQuoteAmount);
          } else {
            // Callers must handle this null for a missing project.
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

  // Reports that this DAO needs no type converters, since every field maps directly to an SQLite
  // type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

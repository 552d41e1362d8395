/*
 * Implements AppDatabase. It builds the SQLite open helper, whose callback creates or drops the
 * three tables, and it tracks those tables for invalidation. It builds one DAO instance per table,
 * each given this database, so all three share its connection and transactions. The static helpers
 * are what the DAO implementations call: insertionAdapter binds an entity's values to an INSERT,
 * insert and update run one statement inside a transaction, query reads through
 * CoroutinesRoom.execute with cancellation, and the get* readers turn columns into nullable boxed
 * values.
 */
package com.fenrelia.app.telvitra.data.local;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.DatabaseConfiguration;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.function.Function;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // One list drives dropping, clearing and invalidation tracking, so a new entity table must be
  // added here as well as in createAllTables.
  private static final String[] TABLES = {"account_auth_token", "company", "projects"};

  // The DAOs are built while this object is constructed and handed this instance, so each getter
  // returns the same object every time.
  private final AuthTokenDao _authTokenDao = new AuthTokenDao_Impl(this);

  private final CompanyDao _companyDao = new CompanyDao_Impl(this);

  private final ProjectDao _projectDao = new ProjectDao_Impl(this);

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version the helper checks against; it matches the
    // version in AppDatabase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a file that already has the tables. Boolean fields
        // such as paused or verified are stored in INTEGER columns as 1 or 0, and getBoolean reads
        // them back.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account_auth_token` (`account_pk` INTEGER, `registration_token` TEXT, `auth_token` TEXT, `userId` INTEGER, `phoneNumber` TEXT, `clientId` INTEGER, `name` TEXT, `email` TEXT, PRIMARY KEY(`account_pk`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` INTEGER, `name` TEXT, `email` TEXT, `mobileNumber` INTEGER, `phoneNumber` INTEGER, `address` TEXT, `cityId` INTEGER, `cityName` TEXT, `zipCode` TEXT, `minLongitude` REAL, `minLatitude` REAL, `maxLongitude` REAL, `maxLatitude` REAL, `paused` INTEGER, `logoUrl` TEXT, `walletBalance` REAL, `proSignUpStatus` TEXT, `verified` INTEGER, `status` TEXT, `isPaidLeadsEnable` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `projects` (`projectId` INTEGER, `companyId` INTEGER, `leadCost` REAL, `project_status` TEXT, `reported` INTEGER, `reportMessage` TEXT, `reportResolveMessage` TEXT, `quoteUnit` TEXT, `quoteAmount` REAL, PRIMARY KEY(`projectId`))");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops each table named in TABLES, quoting every name in backticks.
        for (String _table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Keeps the opened connection in RoomDatabase's mDatabase, then sets up invalidation
        // tracking on that same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "app_db_1");
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks the same three tables, so a write to any of them can notify that table's observers.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Deletes rows but keeps the tables; one transaction means either all three are emptied or
    // none is.
    runInTransaction(() -> {
      for (String _table : TABLES) getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + _table + "`");
    });
  }

  @Override
  public AuthTokenDao getAuthTokenDao() {
    return _authTokenDao;
  }

  @Override
  public CompanyDao getCompanyDao() {
    return _companyDao;
  }

  @Override
  public ProjectDao getProjectDao() {
    return _projectDao;
  }

  // Shared by the DAO implementations: entity inserts, one write statement in a transaction, one
  // read query off the main thread, and nullable column reads by name.
  static <T> EntityInsertionAdapter<T> insertionAdapter(final RoomDatabase db, final String sql, final Function<T, Object[]> values) {
    // Wraps the SQL and a function that lists an entity's values in column order. bind hands them
    // to SimpleSQLiteQuery.bind, which binds null as NULL, a Boolean as 1 or 0, and numbers and
    // strings by their own type.
    return new EntityInsertionAdapter<T>(db) {
      @Override
      public String createQuery() {
        return sql;
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final T entity) {
        SimpleSQLiteQuery.bind(statement, values.apply(entity));
      }
    };
  }

  // Runs through CoroutinesRoom.execute in transaction mode. insertAndReturnId gives the row id;
  // for these INTEGER primary-key tables that id equals the key, and SQLite assigns one when the
  // key is null.
  static <T> Object insert(final RoomDatabase db, final EntityInsertionAdapter<T> adapter, final T entity, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, () -> {
      db.beginTransaction();
      try {
        final Long _result = adapter.insertAndReturnId(entity);
        // Reached only when insertAndReturnId returns; if it throws, endTransaction in finally
        // rolls the insert back.
        db.setTransactionSuccessful();
        return _result;
      } finally {
        db.endTransaction();
      }
    }, continuation);
  }

  // Compiles and binds the statement before the transaction, runs it inside, and returns the
  // number of rows changed. With no args, nothing is bound. It runs on the caller's thread, so the
  // suspend DAO methods wrap it in CoroutinesRoom.execute themselves.
  static int update(final RoomDatabase db, final String sql, final Object... args) {
    final SupportSQLiteStatement _stmt = db.compileStatement(sql);
    SimpleSQLiteQuery.bind(_stmt, args);
    db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Runs outside a transaction with a cancellation signal, so cancelling the coroutine can stop
  // the SQLite query. Null args bind nothing. Try-with-resources closes the cursor once read
  // returns, so read must build its whole result before returning.
  static <T> Object query(final RoomDatabase db, final String sql, final Object[] args, final Function<Cursor, T> read, final Continuation<? super T> continuation) {
    return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), () -> {
      try (Cursor _cursor = DBUtil.query(db, new SimpleSQLiteQuery(sql, args), false, null)) {
        return read.apply(_cursor);
      }
    }, continuation);
  }

  static Long getLong(final Cursor c, final String column) {
    // Looks the column up by name and throws if it is absent; a SQL NULL becomes null rather than
    // the primitive's 0.
    final int i = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(i) ? null : c.getLong(i);
  }

  static Integer getInt(final Cursor c, final String column) {
    final int i = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(i) ? null : c.getInt(i);
  }

  static Double getDouble(final Cursor c, final String column) {
    final int i = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(i) ? null : c.getDouble(i);
  }

  static Boolean getBoolean(final Cursor c, final String column) {
    final Integer v = getInt(c, column);
    // Any nonzero integer reads as true, e.g. 1 or 2; 0 reads as false and NULL stays null.
    return v == null ? null : v != 0;
  }

  static String getString(final Cursor c, final String column) {
    return c.getString(CursorUtil.getColumnIndexOrThrow(c, column));
  }
}

/*
 * Carries out AuthTokenDao against account_auth_token through AppDatabase_Impl's shared helpers:
 * one insertion adapter for inserts, query for both lookups, and update inside
 * CoroutinesRoom.execute for both writes. Each suspend method takes the Continuation and returns
 * what the helper returns, which Kotlin's coroutine machinery treats as either the result or a
 * suspension.
 */
package com.fenrelia.app.telvitra.data.local;

import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.getInt;
import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.getLong;
import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.getString;
import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.insertionAdapter;
import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.query;
import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.update;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthTokenDao_Impl implements AuthTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AuthTokenEntity> __insertionAdapterOfAuthTokenEntity;

  public AuthTokenDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Values are listed in the order of the column list, eight for eight; a change to either list
    // must be made to both.
    this.__insertionAdapterOfAuthTokenEntity = insertionAdapter(__db, "INSERT OR REPLACE INTO `account_auth_token` (`account_pk`,`registration_token`,`auth_token`,`userId`,`phoneNumber`,`clientId`,`name`,`email`) VALUES (?,?,?,?,?,?,?,?)",
        entity -> new Object[] {entity.getAccount_pk(), entity.getRegistration_token(), entity.getAuth_token(), entity.getUserId(), entity.getPhoneNumber(), entity.getClientId(), entity.getName(), entity.getEmail()});
  }

  @Override
  public Object insert(final AuthTokenEntity authTokenEntity, final Continuation<? super Long> continuation) {
    return AppDatabase_Impl.insert(__db, __insertionAdapterOfAuthTokenEntity, authTokenEntity, continuation);
  }

  @Override
  public Object searchByPhoneNumber(final String phoneNumber, final Continuation<? super AuthTokenEntity> continuation) {
    // Only the first row is read, so if several rows share a phone number the rest are ignored; no
    // match gives null.
    return query(__db, "SELECT * FROM account_auth_token WHERE phoneNumber = ?", new Object[] {phoneNumber}, _cursor -> _cursor.moveToFirst() ? __entityCursorConverter_AuthTokenEntity(_cursor) : null, continuation);
  }

  @Override
  public Object searchByPk(final int pk, final Continuation<? super AuthTokenEntity> continuation) {
    // account_pk is the primary key, so at most one row matches.
    return query(__db, "SELECT * FROM account_auth_token WHERE account_pk = ?", new Object[] {pk}, _cursor -> _cursor.moveToFirst() ? __entityCursorConverter_AuthTokenEntity(_cursor) : null, continuation);
  }

  @Override
  public Object updateEmail(final String email, final String mobileNumber, final Continuation<? super Integer> continuation) {
    // Returns the number of rows changed, e.g. 0 when no row has that phone number.
    return CoroutinesRoom.execute(__db, true, () -> update(__db, "UPDATE account_auth_token SET email = ? WHERE phoneNumber = ?", email, mobileNumber), continuation);
  }

  @Override
  public Object nullifyToken(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // The row count is dropped; the caller learns only that the update finished.
      update(__db, "UPDATE account_auth_token SET auth_token = NULL");
      return Unit.INSTANCE;
    }, continuation);
  }

  // Columns are read by name, so their order in SELECT * does not matter, but the argument order
  // must match AuthTokenEntity's constructor. userId and clientId come back as Long, account_pk as
  // Int.
  private static AuthTokenEntity __entityCursorConverter_AuthTokenEntity(final Cursor c) {
    return new AuthTokenEntity(getInt(c, "account_pk"), getString(c, "registration_token"), getString(c, "auth_token"), getLong(c, "userId"), getString(c, "phoneNumber"), getLong(c, "clientId"), getString(c, "name"), getString(c, "email"));
  }
}

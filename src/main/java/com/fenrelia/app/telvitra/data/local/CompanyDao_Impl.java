/*
 * Carries out CompanyDao on the company table with AppDatabase_Impl's helpers. Inserts replace by
 * id, and reads return one company or all of them. UPDATE statements change the wallet balance or
 * a group of address and status fields, and deleteAll empties the table. Every method except
 * deleteAll takes a Continuation and runs through Room's coroutine support; deleteAll runs on the
 * calling thread.
 */
package com.fenrelia.app.telvitra.data.local;

import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.getBoolean;
import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.getDouble;
import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.getLong;
import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.getString;
import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.insertionAdapter;
import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.query;
import static com.fenrelia.app.telvitra.data.local.AppDatabase_Impl.update;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.fenrelia.app.telvitra.data.local.model.CompanyEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyDao_Impl implements CompanyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompanyEntity> __insertionAdapterOfCompanyEntity;

  public CompanyDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Twenty values are bound in column order; paused, verified and isPaidLeadsEnable bind as 1 or
    // 0, and null fields bind as NULL.
    this.__insertionAdapterOfCompanyEntity = insertionAdapter(__db, "INSERT OR REPLACE INTO `company` (`id`,`name`,`email`,`mobileNumber`,`phoneNumber`,`address`,`cityId`,`cityName`,`zipCode`,`minLongitude`,`minLatitude`,`maxLongitude`,`maxLatitude`,`paused`,`logoUrl`,`walletBalance`,`proSignUpStatus`,`verified`,`status`,`isPaidLeadsEnable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        e -> new Object[] {e.getId(), e.getName(), e.getEmail(), e.getMobileNumber(), e.getPhoneNumber(), e.getAddress(), e.getCityId(), e.getCityName(), e.getZipCode(), e.getMinLongitude(), e.getMinLatitude(), e.getMaxLongitude(), e.getMaxLatitude(), e.getPaused(), e.getLogoUrl(), e.getWalletBalance(), e.getProSignUpStatus(), e.getVerified(), e.getStatus(), e.isPaidLeadsEnable()});
  }

  @Override
  public void deleteAll() {
    // Blocks the calling thread; RoomDatabase.compileStatement refuses the main thread unless
    // main-thread queries are allowed.
    update(__db, "DELETE FROM company");
  }

  @Override
  public Object getAllCompanies(final Continuation<? super List<CompanyEntity>> continuation) {
    // The list is sized from the row count, and moveToNext visits each row once; an empty table
    // gives an empty list, not null.
    return query(__db, "SELECT * FROM company", null, _cursor -> {
      final List<CompanyEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) _result.add(__entityCursorConverter_CompanyEntity(_cursor));
      return _result;
    }, continuation);
  }

  @Override
  public Object getCompany(final long id, final Continuation<? super CompanyEntity> continuation) {
    // id is the primary key, so at most one row is read; no match gives null.
    return query(__db, "SELECT * FROM company WHERE id = ?", new Object[] {id}, _cursor -> _cursor.moveToFirst() ? __entityCursorConverter_CompanyEntity(_cursor) : null, continuation);
  }

  @Override
  public Object insert(final CompanyEntity companyEntity, final Continuation<? super Long> continuation) {
    // Returns the row id, which equals the id key; a null id lets SQLite assign one.
    return AppDatabase_Impl.insert(__db, __insertionAdapterOfCompanyEntity, companyEntity, continuation);
  }

  @Override
  public Object updateBalance(final double balance, final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // For example, balance 250.0 with id 7 sets walletBalance on row 7 only; an unknown id
      // changes nothing and the call still completes.
      update(__db, "UPDATE company SET walletBalance = ? WHERE id = ?", balance, id);
      return Unit.INSTANCE;
    }, continuation);
  }

  @Override
  public Object insertAndReplace(final String address, final long id, final String email, final long cityId, final String cityName, final boolean paused, final double walletBalance, final Continuation<? super Integer> continuation) {
    // Only an UPDATE runs: when no row has the id, nothing is inserted and the count returned is
    // 0. The args follow the placeholder order, with id last, not the parameter order.
    return CoroutinesRoom.execute(__db, true, () -> update(__db, "UPDATE company SET address = ?, email = ?, cityId = ?, cityName = ?, paused = ?, walletBalance = ? WHERE id = ?", address, email, cityId, cityName, paused, walletBalance, id), continuation);
  }

  private static CompanyEntity __entityCursorConverter_CompanyEntity(final Cursor c) {
    // mobileNumber and phoneNumber are read as Long to match their INTEGER columns; the argument
    // order follows CompanyEntity's constructor.
    return new CompanyEntity(getLong(c, "id"), getString(c, "name"), getString(c, "email"), getLong(c, "mobileNumber"), getLong(c, "phoneNumber"), getString(c, "address"), getLong(c, "cityId"), getString(c, "cityName"), getString(c, "zipCode"), getDouble(c, "minLongitude"), getDouble(c, "minLatitude"), getDouble(c, "maxLongitude"), getDouble(c, "maxLatitude"), getBoolean(c, "paused"), getString(c, "logoUrl"), getDouble(c, "walletBalance"), getString(c, "proSignUpStatus"), getBoolean(c, "verified"), getString(c, "status"), getBoolean(c, "isPaidLeadsEnable"));
  }
}

/*
 * Reads employee rows from the SQLite table m_karyawan, limited to rows with is_active equal to 1.
 * The two list queries filter by id_perusahaan and sort by nama, and the second also leaves out
 * one id. findByUserId matches the id column itself. Every query walks its cursor, maps each row
 * through parseCursor, and logs an exception instead of throwing it.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataEmployee;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class EmployeeRepositoryImpl implements EmployeeRepository{

    private static final String TABLE_NAME = "m_karyawan";
    private DBHelper db;

    public EmployeeRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataEmployee> findAll(Integer userId, Integer companyId) {
        // companyId is written inside quotes, so companyId 3 gives id_perusahaan == '3'.
        String sql = "SELECT * FROM "+TABLE_NAME+" WHERE id_perusahaan == '"+companyId+"' AND is_active == 1 ORDER BY nama ASC ";
        List<DataEmployee> parses = new ArrayList<>();

        try {
            Cursor mCursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            // An empty result skips the loop, giving an empty list rather than null.
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                parses.add(parseCursor(mCursor));
                mCursor.moveToNext();
            }
            //CLOSE
            if (!mCursor.isClosed()) {
                mCursor.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }
        return parses;

    }

    @Override
    public List<DataEmployee> findAllExeceptUserLogin(Integer userId, Integer companyId) {
        // For example, userId 7 and companyId 3 give WHERE id != '7' AND id_perusahaan == '3', so
        // the employee with id 7 is left out of that company's list.
        String sql = "SELECT * FROM "+TABLE_NAME+" WHERE id != '"+userId+"' AND id_perusahaan == '"+companyId+"' AND is_active == 1 ORDER BY nama ASC ";
        List<DataEmployee> parses = new ArrayList<>();

        try {
            Cursor mCursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                parses.add(parseCursor(mCursor));
                mCursor.moveToNext();
            }
            //CLOSE
            if (!mCursor.isClosed()) {
                mCursor.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }
        return parses;

    }

    @Override
    public DataEmployee findByUserId(Integer userId) {
        // The employee row id is compared with userId; with no match or a failed query the method
        // returns null, otherwise the first row.
        String sql = "SELECT * FROM "+TABLE_NAME+" WHERE id == "+userId+" AND is_active == 1";
        List<DataEmployee> parses = new ArrayList<>();
        try {
            Cursor mCursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                parses.add(parseCursor(mCursor));
                mCursor.moveToNext();
            }
            //CLOSE
            if (!mCursor.isClosed()) {
                mCursor.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }
        if (parses.size() == 0) {
            return null;
        } else {
            return parses.get(0);
        }
    }

    @Override
    public DataEmployee parseCursor(Cursor cursor) {

        DataEmployee dataEmployee = new DataEmployee();
        dataEmployee.setId(cursor.getInt(cursor.getColumnIndex("id")));
        // kode, nik and nama map to code, nik and name; id_perusahaan is read as a string into
        // companyId, and nama_jabatan becomes the structural position.
        dataEmployee.setCode(cursor.getString(cursor.getColumnIndex("kode")));
        dataEmployee.setNik(cursor.getString(cursor.getColumnIndex("nik")));
        dataEmployee.setName(cursor.getString(cursor.getColumnIndex("nama")));
        dataEmployee.setCompanyId(cursor.getString(cursor.getColumnIndex("id_perusahaan")));
        dataEmployee.setStructuralPosition(cursor.getString(cursor.getColumnIndex("nama_jabatan")));
        return dataEmployee;
    }
}

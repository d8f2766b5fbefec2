/*
 * Loads every active row of m_jenis_kegiatan_observasi as a DataJenisKegiatan. Failures are
 * logged, and the rows read before the failure are returned.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataJenisKegiatan;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class JenisKegiatanRepositoryImpl implements JenisKegiatanRepository {
    private static final String TABLE_NAME ="m_jenis_kegiatan_observasi";
    private DBHelper db;

    public JenisKegiatanRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataJenisKegiatan> findAllJenisKegiatan() {
        List<DataJenisKegiatan> data = new ArrayList<>();
        try{
            // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
            String query = "SELECT * FROM " + TABLE_NAME+ " WHERE is_active == 1";
            Cursor c = db.getDatabase(DBType.READABLE).rawQuery(query, null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                data.add(parseCursor(c));
                c.moveToNext();
            }


            if (!c.isClosed()) {
                c.close();
            }
        } catch (Exception e) {
            // A failed query or read yields the rows collected so far, possibly an empty list,
            // never null.
            Timber.w(e);
        }

        return data;
    }
    @Override
    public DataJenisKegiatan parseCursor(Cursor c) {
        DataJenisKegiatan data = new DataJenisKegiatan();

        // Maps id, nama, deskripsi and is_active through setId, setNama, setDeskripsi and
        // setIsActive.
        data.setId(c.getInt(c.getColumnIndex("id")));
        data.setNama(c.getString(c.getColumnIndex("nama")));
        data.setDeskripsi(c.getString(c.getColumnIndex("deskripsi")));
        data.setIsActive(c.getInt(c.getColumnIndex("is_active")));

        return data;
    }
}

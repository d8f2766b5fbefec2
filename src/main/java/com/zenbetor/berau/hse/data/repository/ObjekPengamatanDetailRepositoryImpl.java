/*
 * Loads every active row of m_oak_detail_objek, sorted by name, into DataObjekDetail models.
 * findAll runs the query on DBHelper's readable database and passes each cursor row to
 * parseCursor, which copies six columns into a new model. Exceptions are logged through Timber,
 * leaving the list empty or holding only the rows read so far.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.oak.DataObjekDetail;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ObjekPengamatanDetailRepositoryImpl implements ObjekPengamatanDetailRepository {
    private static final String TABLE_NAME = "m_oak_detail_objek";
    private DBHelper db;

    public ObjekPengamatanDetailRepositoryImpl(DBHelper db) {
        this.db = db;
    }


    @Override
    public List<DataObjekDetail> findAll() {
        // The active flag is compared with the text '1' and nothing else filters the rows, so
        // active details for all observation objects come back in a single list.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE is_active = \'1\'ORDER BY name ASC";
        List<DataObjekDetail> data = new ArrayList<DataObjekDetail>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                data.add(parseCursor(cursor));
                cursor.moveToNext();
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Timber.w(e);
        }
        return data;
    }

    @Override
    public DataObjekDetail parseCursor(Cursor cursor) {
        DataObjekDetail model = new DataObjekDetail();
        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setName(cursor.getString(cursor.getColumnIndex("name")));
        // The two text columns are read with getString, while id, upload_photo_id and
        // id_objek_pengamatan_observe are read with getInt.
        model.setDirectActionBySupervisors(cursor.getString(cursor.getColumnIndex("direct_action_by_supervisors")));
        model.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        model.setUploadPhotoId(cursor.getInt(cursor.getColumnIndex("upload_photo_id")));
        model.setIdObjekPengamatanObserve(cursor.getInt(cursor.getColumnIndex("id_objek_pengamatan_observe")));
        return model;

    }
}

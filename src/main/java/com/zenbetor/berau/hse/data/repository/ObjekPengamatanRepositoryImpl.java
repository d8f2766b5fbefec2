/*
 * Reads the active rows of m_oak_objek_pengamatan that belong to one parent id into
 * DataObjekPengamatan models, sorted by name. findAll puts that id into the SQL text, iterates the
 * cursor from the readable database and maps each row with parseCursor. Exceptions are only
 * logged, so the list may be empty or partial.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.oak.DataObjekPengamatan;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ObjekPengamatanRepositoryImpl implements ObjekPengamatanRepository {
    private static final String TABLE_NAME = "m_oak_objek_pengamatan";
    private DBHelper db;

    public ObjekPengamatanRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataObjekPengamatan> findAll(int idActObserve) {

        // The argument is matched against id_lifting_equipment_observe. For example, idActObserve
        // 7 selects only rows whose column holds 7 and whose is_active is '1'.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE id_lifting_equipment_observe == " + idActObserve + " AND is_active = \'1\'ORDER BY name ASC";
        List<DataObjekPengamatan> data = new ArrayList<DataObjekPengamatan>();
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
    public DataObjekPengamatan parseCursor(Cursor cursor) {
        DataObjekPengamatan model = new DataObjekPengamatan();
        model.setId(cursor.getInt(cursor.getColumnIndex("id")));
        model.setName(cursor.getString(cursor.getColumnIndex("name")));
        model.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        // The same id_lifting_equipment_observe column fills idActObserve, so each model carries
        // the parent id it was queried by.
        model.setIdActObserve(cursor.getInt(cursor.getColumnIndex("id_lifting_equipment_observe")));
        return model;
    }
}

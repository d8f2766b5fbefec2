/*
 * Fetches the mapping that links one object detail to a category type and a golden rule, from the
 * SQLite table m_obyek_detil_mapping. findByIdObjectDetail queries by id_obyek_detil, reads rows
 * through parseCursor and returns the first row, or null.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.DataObjectMapping;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ObjectMappingRepositoryImpl implements ObjectMappingRepository {

    private static final String TABLE_NAME = "m_obyek_detil_mapping";
    private DBHelper db;

    public ObjectMappingRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public DataObjectMapping findByIdObjectDetail(int idObjectDetail) {
        // Several active mappings may share one object detail. Only the first row returned is
        // used, and with no ORDER BY that is whichever row SQLite yields first.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id_obyek_detil == "+ idObjectDetail + " AND is_active == 1";
        List<DataObjectMapping> objMapping = new ArrayList<>();


        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataObjectMapping data = parseCursor(cursor);
                objMapping.add(data);
                cursor.moveToNext();
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Timber.w(e);
        }

        // Null covers both the case of no active mapping and a logged query failure, so callers
        // cannot tell them apart.
        if (objMapping.size() == 0) {
            return null;
        }
        return objMapping.get(0);
    }

    @Override
    public DataObjectMapping parseCursor(Cursor cursor) {
        DataObjectMapping objectMapping = new DataObjectMapping();
        objectMapping.setId(cursor.getInt(cursor.getColumnIndex("id")));
        objectMapping.setIdObyekDetil(cursor.getInt(cursor.getColumnIndex("id_obyek_detil")));
        objectMapping.setIdKategoriTipe(cursor.getInt(cursor.getColumnIndex("id_kategori_tipe")));
        objectMapping.setIdGoldenRule(cursor.getInt(cursor.getColumnIndex("id_golden_rule")));
        objectMapping.setIsActive(cursor.getInt(cursor.getColumnIndex("is_active")));
        return objectMapping;
    }
}

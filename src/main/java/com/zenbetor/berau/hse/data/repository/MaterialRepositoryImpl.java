/*
 * Looks up OAK material rows in the SQLite table m_oak_material and maps each to a DataMaterial.
 * findAll lists the active materials of one id_act_sub_observe value by name, and findByIdMaterial
 * fetches one active material. Both share the cursor loop through parseCursor. Exceptions are
 * logged, not thrown, leaving an empty or partial result.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.oak.DataMaterial;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MaterialRepositoryImpl implements MaterialRepository {
    private final static String TABLE_NAME = "m_oak_material";
    private DBHelper db;

    public MaterialRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataMaterial> findAll(int idActObserve) {
        // For example, an idActObserve of 7 lists the active rows whose id_act_sub_observe is 7,
        // sorted by name.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id_act_sub_observe == "+idActObserve+" AND is_active = '1'"+"ORDER BY name ASC";
        List<DataMaterial> results = new ArrayList<>();
        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DataMaterial data = parseCursor(cursor);
                results.add(data);
                cursor.moveToNext();
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Timber.w(e);
        }

        return results;
    }

    @Override
    public DataMaterial findByIdMaterial(int idMaterial) {
        // Returns null when no active row has this id.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE id == "+ idMaterial + " AND is_active == 1";
        List<DataMaterial> results = new ArrayList<>();

        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(sql, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                DataMaterial data = parseCursor(cursor);
                results.add(data);
                cursor.moveToNext();
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            Timber.w(e);
        }

        if (results.size() == 0) {
            return null;
        }
        return results.get(0);
    }

    @Override
    public DataMaterial parseCursor(Cursor cursor) {
        DataMaterial item = new DataMaterial();
        item.setId(cursor.getInt(cursor.getColumnIndex("id")));
        item.setName(cursor.getString(cursor.getColumnIndex("name")));
        item.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        item.setIdActObserve(cursor.getInt(cursor.getColumnIndex("id_act_sub_observe")));
        return item;
    }
}

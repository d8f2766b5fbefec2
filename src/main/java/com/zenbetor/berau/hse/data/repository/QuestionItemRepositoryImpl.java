/*
 * Loads active coaching question items from coaching_question_item, ordered by id, and maps each
 * row to a DataCoachingQuestionItem. findAll opens a readable database through DBHelper, passes
 * every cursor row to parseCursor and closes the cursor. Exceptions are logged with Timber instead
 * of propagating, which leaves an empty or partial list.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class QuestionItemRepositoryImpl implements QuestionItemRepository {
    private DBHelper db;
    private static final String TABLE_NAME = "coaching_question_item";

    public QuestionItemRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public List<DataCoachingQuestionItem> findAll() {
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE is_active == 1 ORDER BY id ASC";
        List<DataCoachingQuestionItem> items = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = db.getDatabase(DBType.READABLE);
            Cursor c = sqLiteDatabase.rawQuery(query, null);
            // With no matching rows the loop does not run, and an empty list is returned.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                items.add(parseCursor(c));
                c.moveToNext();
            }
            if (!c.isClosed()) {
                c.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }
        return items;
    }

    @Override
    public DataCoachingQuestionItem parseCursor(Cursor c) {
        DataCoachingQuestionItem dataCoachingQuestionItem = new DataCoachingQuestionItem();
        dataCoachingQuestionItem.setId(c.getInt(c.getColumnIndex("id")));
        dataCoachingQuestionItem.setItemName(c.getString(c.getColumnIndex("item_name")));
        dataCoachingQuestionItem.setActive(c.getInt(c.getColumnIndex("is_active")));
        dataCoachingQuestionItem.setQuestionId(c.getInt(c.getColumnIndex("coaching_question_id")));
        return dataCoachingQuestionItem;
    }
}

/*
 * Queries the coaching_question table and maps rows to DataCoachingQuestion objects through
 * parseCursor. Every method concatenates its argument into the SQL, reads through a readable
 * database from DBHelper and closes the cursor after use, while exceptions are logged with Timber
 * and swallowed. findTopicQuestion and getTopicQuestionSize run the same query, one returning the
 * rows and the other only their count. A change to a filter in one therefore has to be repeated in
 * the other to keep them agreeing.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class QuestionRepositoryImpl implements QuestionRepository {
    private DBHelper db;
    private static final String TABLE_NAME = "coaching_question";

    public QuestionRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public List<DataCoachingQuestion> findAll() {
        // Unlike the filtered lookups, this returns inactive questions too, in ascending id order.
        String query = "SELECT * FROM " + TABLE_NAME + " ORDER BY id ASC";
        List<DataCoachingQuestion> items = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = db.getDatabase(DBType.READABLE);
            Cursor c = sqLiteDatabase.rawQuery(query, null);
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

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public List<DataCoachingQuestion> findTopicQuestion(Integer topicId) {
        // Topic questions are limited to active rows with category_id 1; the category is fixed
        // here and is not taken from the caller.
        String query = " SELECT * FROM " + TABLE_NAME +
                " WHERE category_id == 1" +
                " AND is_active == 1 AND topic_id == " + topicId + " ORDER BY id ASC";
        List<DataCoachingQuestion> items = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = db.getDatabase(DBType.READABLE);
            Cursor c = sqLiteDatabase.rawQuery(query, null);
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


    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public Integer getTopicQuestionSize(Integer topicId) {
        // Must match the query in findTopicQuestion so that the count equals the size of that
        // list.
        String query = " SELECT * FROM " + TABLE_NAME +
                " WHERE category_id == 1" +
                " AND is_active == 1 AND topic_id == " + topicId + " ORDER BY id ASC";
        int itemSize = 0;
        try {
            SQLiteDatabase sqLiteDatabase = db.getDatabase(DBType.READABLE);
            Cursor c = sqLiteDatabase.rawQuery(query, null);
            // getCount gives the row total without moving through or parsing any row. If the query
            // throws, the method returns 0.
            itemSize = c.getCount();
            if (!c.isClosed()) {
                c.close();
            }
        } catch (Exception ex) {
            Timber.w(ex);
        }
        return itemSize;
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public DataCoachingQuestion getQuestionByQuestionId(Integer id) {
        // There is no is_active filter, so an inactive question can still be fetched by its id.
        String query = " SELECT * FROM " + TABLE_NAME +
                " WHERE id == " + id;
        List<DataCoachingQuestion> items = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = db.getDatabase(DBType.READABLE);
            Cursor c = sqLiteDatabase.rawQuery(query, null);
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

        // Returns the first matching row, or null when nothing matched or the query failed.
        if (items.size() == 0) return null;
        else return items.get(0);
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    public List<DataCoachingQuestion> findQuestionByCategory(Integer categoryId) {
        // Active questions of one category in id order. A null categoryId matches no rows, because
        // an SQL comparison with NULL is never true.
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE category_id == " + categoryId + " AND is_active == 1 ORDER BY id ASC";
        List<DataCoachingQuestion> items = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = db.getDatabase(DBType.READABLE);
            Cursor c = sqLiteDatabase.rawQuery(query, null);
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
    public DataCoachingQuestion parseCursor(Cursor c) {
        DataCoachingQuestion dataCoachingQuestion = new DataCoachingQuestion();
        dataCoachingQuestion.setId(c.getInt(c.getColumnIndex("id")));
        dataCoachingQuestion.setQuestion(c.getString(c.getColumnIndex("question")));
        dataCoachingQuestion.setDescription(c.getString(c.getColumnIndex("description")));
        dataCoachingQuestion.setTopicId(c.getInt(c.getColumnIndex("topic_id")));
        dataCoachingQuestion.setTypeId(c.getInt(c.getColumnIndex("type_id")));
        dataCoachingQuestion.setCatergoryId(c.getInt(c.getColumnIndex("category_id")));
        dataCoachingQuestion.setActive(c.getInt(c.getColumnIndex("is_active")));
        dataCoachingQuestion.setItemId(c.getInt(c.getColumnIndex("item_id")));
        return dataCoachingQuestion;
    }
}

/*
 * Loads coaching topics from the SQLite database behind the given DBHelper, either every topic
 * linked to a coaching position or one topic by id. Both lookups run a raw query on a readable
 * database, walk the cursor from its first row until it is past the last, map each row through
 * parseCursor, close the cursor, and log then swallow any exception.
 */
package com.zenbetor.berau.hse.data.repository;

import android.database.Cursor;

import com.zenbetor.berau.hse.data.db.DBHelper;
import com.zenbetor.berau.hse.data.db.DBType;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingTopic;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TopicRepositoryImpl implements TopicRepository {

    private DBHelper db;

    private static final String TABLE_TOPIC_POSITION = "coaching_topic_position";
    private static final String TABLE_TOPIC = "coaching_topic";

    public TopicRepositoryImpl(DBHelper db) {
        this.db = db;
    }

    @Override
    public List<DataCoachingTopic> findAll(Integer position) {
        // Joins each link row in coaching_topic_position to its coaching_topic by
        // coaching_topic_id; only the link row's is_active is tested, so a topic is listed for
        // position 3 whenever its link to position 3 is active.
        String query = "SELECT * FROM "+TABLE_TOPIC_POSITION+" JOIN "+TABLE_TOPIC+" ON "+TABLE_TOPIC+".id == "+TABLE_TOPIC_POSITION+".coaching_topic_id WHERE "+TABLE_TOPIC_POSITION+".coaching_position_id == "+position+" AND "+TABLE_TOPIC_POSITION+".is_active == 1";

        List<DataCoachingTopic> data = new ArrayList<>();

        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(query, null);
            // An empty result leaves the cursor past the last row, so the loop is skipped and an
            // empty list comes back, as it also does when the query throws.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                DataCoachingTopic item = parseCursor(cursor);
                data.add(item);

                cursor.moveToNext();
            }
            if (!cursor.isClosed())
                cursor.close();
        } catch (Exception e) {
            Timber.w(e);
        }

        return data;
    }

    @Override
    public DataCoachingTopic findTopicById(Integer topicId) {
        // Unlike findAll, this tests is_active on the coaching_topic row itself.
        String query = "SELECT * FROM "+TABLE_TOPIC+" WHERE id =="+topicId+" AND is_active == 1";

        List<DataCoachingTopic> data = new ArrayList<>();

        try {
            Cursor cursor = db.getDatabase(DBType.READABLE).rawQuery(query, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                DataCoachingTopic item = parseCursor(cursor);
                data.add(item);

                cursor.moveToNext();
            }
            if (!cursor.isClosed())
                cursor.close();
        } catch (Exception e) {
            Timber.w(e);
        }

        // Null when no active topic has this id or the query failed; otherwise the first row.
        return data.size() == 0 ? null : data.get(0);
    }

    @Override
    public DataCoachingTopic parseCursor(Cursor cursor) {
        DataCoachingTopic data = new DataCoachingTopic();
        data.setId(cursor.getInt(cursor.getColumnIndex("id")));
        data.setTopicCode(cursor.getString(cursor.getColumnIndex("topic_code")));
        data.setTopicName(cursor.getString(cursor.getColumnIndex("topic_name")));
        data.setDate(cursor.getString(cursor.getColumnIndex("date")));
        data.setRevision(cursor.getString(cursor.getColumnIndex("revision")));
        data.setActive(cursor.getInt(cursor.getColumnIndex("is_active")));
        data.setDocumentBeGemsId(cursor.getInt(cursor.getColumnIndex("coaching_document_begems_id")));
        data.setFilename(cursor.getString(cursor.getColumnIndex("filename")));
        data.setFilepath(cursor.getString(cursor.getColumnIndex("filepath")));
        return data;
    }
}

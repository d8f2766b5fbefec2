/*
 * Lookups for coaching topics, either those linked to a position or a single topic by id.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingTopic;

import java.util.List;

public interface TopicRepository extends Repository<DataCoachingTopic> {
    List<DataCoachingTopic> findAll(Integer positionId);

    DataCoachingTopic findTopicById(Integer topicId);
}

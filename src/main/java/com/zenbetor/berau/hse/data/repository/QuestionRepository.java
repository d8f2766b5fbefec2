/*
 * Declares lookups over coaching questions: all rows, one by id, by category and by topic, plus a
 * count of a topic's questions and the inherited parseCursor mapping.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;

import java.util.List;

public interface QuestionRepository extends Repository<DataCoachingQuestion> {
    List<DataCoachingQuestion> findAll();
    DataCoachingQuestion getQuestionByQuestionId(Integer id);
    List<DataCoachingQuestion> findQuestionByCategory(Integer categoryId);
    List<DataCoachingQuestion> findTopicQuestion(Integer topicId);
    Integer getTopicQuestionSize(Integer topicId);
}

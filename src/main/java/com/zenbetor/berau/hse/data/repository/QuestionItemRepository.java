/*
 * Declares findAll for coaching question items, adding a list query to the inherited parseCursor
 * contract.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;

import java.util.List;

public interface QuestionItemRepository extends Repository<DataCoachingQuestionItem> {
    List<DataCoachingQuestionItem> findAll();
}

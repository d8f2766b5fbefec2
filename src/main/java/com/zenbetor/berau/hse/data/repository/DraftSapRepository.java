/*
 * Contract for listing, saving and deleting DataDraftSap drafts, one at a time, all at once, or
 * once expired.
 */
package com.zenbetor.berau.hse.data.repository;

import com.zenbetor.berau.hse.data.entity.DataDraftSap;

import java.util.List;

public interface DraftSapRepository {

    List<DataDraftSap> getDraftList();

    Boolean addDraft(DataDraftSap data);

    Boolean saveDraft(DataDraftSap data);

    void deleteDraftList();

    void deleteDraft(String id);

    void deleteDraftExpired();

}

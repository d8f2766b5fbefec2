/*
 * Callbacks the shared presenter uses to return a fetched feedback list or a submit result; each
 * activity fills in only the one it needs.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik.BegemsListUmpanBalik;

import java.util.List;
import java.util.Map;

public interface DetailUmpanBalikView extends BaseView {
    void showListUmpanBalik(List<BegemsListUmpanBalik> umpanBaliks);

    void verifikasiUmpanBalik(Map<String, Object> resultSubmit);

}

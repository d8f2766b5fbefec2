/*
 * Receives the task lists that TaskListPresenter loads, delivered on its Android scheduler.
 */
package com.zenbetor.berau.hse.ui.tasklist;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataTaskList;

import java.util.List;

public interface TaskListView extends BaseView {

    void showDataTaskList(List<DataTaskList> taskLists);


}

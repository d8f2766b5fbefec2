/*
 * Contract a presenter uses to push a photo, a list of action types, or a saved action or image to
 * the screen that shows one task list action.
 */
package com.zenbetor.berau.hse.ui.tasklist.action;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataActionType;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataTaskListAction;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;

import java.util.List;

interface ActionTypeView extends BaseView {

  void showDataPhoto(DataPhoto dataPhoto);
  void showTasklistAction(DataTaskListAction action);
  void showTasklistImage(DataTaskListImage image);
  void showActionType(List<DataActionType> types);
}

/*
 * Declares the callbacks a feedback input screen implements: one receives the employee info to
 * show, the other the submission map.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataEmployeeInfo;

import java.util.Map;

public interface InputUmpanBalikView extends BaseView {
    void showDataEmployeeInfo(DataEmployeeInfo user);

    void submitUmpanBalik(Map<String, Object> objectMap);
}

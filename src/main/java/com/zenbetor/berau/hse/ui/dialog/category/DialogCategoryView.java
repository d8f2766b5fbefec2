/*
 * Callback through which the category presenter hands loaded categories to the screen; showError
 * comes from BaseView.
 */
package com.zenbetor.berau.hse.ui.dialog.category;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataCategory;

import java.util.List;

interface DialogCategoryView extends BaseView {
    void showDataCategory(List<DataCategory> categoryList);

}

/*
 * Contract through which the category presenter delivers fetched categories; errors arrive through
 * the inherited showError.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.category;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataCategory;

import java.util.List;

public interface DialogEnviroCategoryView extends BaseView {
    void showDataEnviroCategory(List<DataCategory> dataCategories);
}

/*
 * Contract through which the item presenter delivers fetched items; errors arrive through the
 * inherited showError.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.item;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataItem;

import java.util.List;

public interface DialogEnviroItemView extends BaseView {
    void showDataEnviroItem(List<DataItem> dataItems);
}

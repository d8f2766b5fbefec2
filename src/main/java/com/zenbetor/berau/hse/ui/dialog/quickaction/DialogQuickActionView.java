/*
 * Contract the presenter uses to hand the loaded quick actions to the screen.
 */
package com.zenbetor.berau.hse.ui.dialog.quickaction;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataQuickAction;

import java.util.List;

interface DialogQuickActionView extends BaseView {
    void showQuickAction(List<DataQuickAction> quickActions);
}

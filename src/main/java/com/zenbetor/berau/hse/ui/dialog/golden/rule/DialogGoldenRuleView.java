/*
 * Callback contract the golden rule presenter uses to hand the loaded rules to its screen.
 */
package com.zenbetor.berau.hse.ui.dialog.golden.rule;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataGoldenRule;

import java.util.List;

interface DialogGoldenRuleView extends BaseView {

    void showDataGoldenRule(List<DataGoldenRule> dataGoldenRules);
}

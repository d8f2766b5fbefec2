/*
 * Contract through which the presenter gives the loaded incident case list to its screen.
 */
package com.zenbetor.berau.hse.ui.dialog.incidentcase;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.berecord.DataIncidentCase;

import java.util.List;

interface DialogIncidentCaseView extends BaseView {

    void showDataIncidentCase(List<DataIncidentCase> incidentCaseList);
}

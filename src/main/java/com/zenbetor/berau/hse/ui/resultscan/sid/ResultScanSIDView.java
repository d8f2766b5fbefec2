/*
 * Callbacks the presenter uses to hand loaded data to the screen. showSid receives the combined
 * result of the chained requests, and the other methods each receive one independent response.
 */
package com.zenbetor.berau.hse.ui.resultscan.sid;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataEmployeeInfo;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.profile.DataSIDNew;
import com.zenbetor.berau.hse.data.entity.profile.SidFinal;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;

public interface ResultScanSIDView extends BaseView {
    void showDataSid(DataSid dataSid);
    void shoDataPhoto(DataPhoto dataPhoto);
    void showSid(SidFinal sidFinal);
    void showDataEmployeeInfo(DataEmployeeInfo dataEmployeeInfo);
    void showDataSIDNew(DataSIDNew dataSIDNew);

    void showDataPermit(DataWorkingPermit workingPermit);

}

/*
 * Defines the callbacks HomePresenter uses to push home-screen data back to its view: one per
 * request type, plus three for the outcomes of master database synchronization. The presenter
 * calls them on androidScheduler and only while the view is attached. It reports every failure
 * through the showError inherited from BaseView.
 */
package com.zenbetor.berau.hse.ui.home;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.DataEmployeeInfo;
import com.zenbetor.berau.hse.data.entity.DataHelpdesk;
import com.zenbetor.berau.hse.data.entity.DataNotification;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataUser;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataDailyPoint;
import com.zenbetor.berau.hse.data.entity.v2.DataAssignments;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameInventory;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboardHistoryItem;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;

import java.util.List;

public interface HomeView extends BaseView {
    void showDataEmployee(DataEmployee data);

    /**
     * Called for sync code 2, when the existing database matched and no download took place.
     */
    void notSynchronizeMasterDB();

    /**
     * Called for sync code -1; exceptions during synchronization go to showError instead.
     */
    void showSynchronizeMasterDBFailed();

    void showDataEmployeeInfo(DataEmployeeInfo data);

    void showAssignmentList(List<DataAssignments> dataAssignments);

    void showDataPermit(DataWorkingPermit dataWorkingPermit);

    /**
     * Receives the result of getDataEmployeePhoto.
     */
    void shoDataPhoto(DataPhoto data);

    void showSynchronizeMasterDBSuccess();

    void showDataPoint(List<GameInventory> data);

    void showDataMyTier(List<GameLeaderboardHistoryItem> data);

    void showDataDailyPoint(DataDailyPoint dataDailyPoint);

    void showNotification(List<DataNotification> dataNotifications);

    void showLoginSuccess(DataUser data);

    void showHelpdesk(DataHelpdesk data);

}

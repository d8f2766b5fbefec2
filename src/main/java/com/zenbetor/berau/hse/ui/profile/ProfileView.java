/*
 * Callbacks ProfilePresenter uses to push profile parts, the combined sidFinal, and token-deletion
 * results to the screen.
 */
package com.zenbetor.berau.hse.ui.profile;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.profile.DataSIDNew;
import com.zenbetor.berau.hse.data.entity.profile.SidFinal;

interface ProfileView extends BaseView {
    void showDataSid(DataSid dataSid);

    void showDataSIDNew(DataSIDNew dataSIDNew);

    void shoDataPhoto(DataPhoto dataPhoto);

    void showSuccess();

    void showFailed();

    void showSid(SidFinal sidFinal);
}

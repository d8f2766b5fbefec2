/*
 * Presenter-to-screen contract for the ID card: delivers a fetched DataPhoto on top of the
 * BaseView hooks.
 */
package com.zenbetor.berau.hse.ui.beatsidcard;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPhoto;

public interface BeatsIdCardView extends BaseView {
    void showDataPhoto(DataPhoto dataPhoto);

}

/*
 * Fragment implementing WaterMonView whose only override, showError, logs a fixed message at error
 * level through Timber.
 */
package com.zenbetor.berau.hse.ui.enviro;

import com.zenbetor.berau.hse.base.BaseFragment;

import timber.log.Timber;

public class WaterMonFragment extends BaseFragment implements WaterMonView {

    @Override
    public void showError(Throwable e) {
        Timber.e("Ini kalo error");
    }
}

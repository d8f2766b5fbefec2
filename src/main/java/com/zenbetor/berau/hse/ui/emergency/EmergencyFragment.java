/*
 * Fragment that adds nothing of its own beyond passing onCreate to BaseFragment.
 */
package com.zenbetor.berau.hse.ui.emergency;

import android.os.Bundle;

import com.zenbetor.berau.hse.base.BaseFragment;

public class EmergencyFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}

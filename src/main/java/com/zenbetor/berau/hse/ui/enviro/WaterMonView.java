/*
 * View contract for WaterMonFragment that declares nothing beyond what BaseView provides.
 */
package com.zenbetor.berau.hse.ui.enviro;

import com.zenbetor.berau.hse.base.BaseView;

public interface WaterMonView extends BaseView {
}

/*
 * Callbacks telling the hazard screen whether its operation succeeded or failed.
 */
package com.zenbetor.berau.hse.ui.hazard;

import com.zenbetor.berau.hse.base.BaseView;

interface HazardView extends BaseView {
  void showSuccess();

  void showFailed();
}

/*
 * Callback for a view that receives a ResponEvent; it declares no failure callback.
 */
package com.zenbetor.berau.hse.ui.calendar.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponEvent;

public interface CalEventView extends BaseView {
    void onSuccessGetEvent(ResponEvent response);
}

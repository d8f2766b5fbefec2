/*
 * Adds to BaseView one callback that NotificationPresenter.readNotification calls on success.
 */
package com.zenbetor.berau.hse.ui.notification;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataCount;

public interface NotificationView extends BaseView {
    void afterReadNotification(DataCount count);
}

/*
 * Callback contract a course-activity screen implements to receive the fetched activity response,
 * alongside the shared BaseView hooks.
 */
package com.zenbetor.berau.hse.ui.allcourse.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.activity.ResponActivity;

public interface ActivityView extends BaseView {
    void onSuccessGetActivity(ResponActivity response);
}

/*
 * Callback contract a screen implements to receive the user's own course list response from its
 * presenter.
 */
package com.zenbetor.berau.hse.ui.allcourse.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.mycourse.ResponMyCourse;

public interface MyCourseView extends BaseView {
    void onSuccessGetMyCourse(ResponMyCourse response);
}

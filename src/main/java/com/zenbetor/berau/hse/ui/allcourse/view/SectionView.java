/*
 * Callback contract for a course section screen: it receives section data and the result of
 * marking an activity complete.
 */
package com.zenbetor.berau.hse.ui.allcourse.view;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponActivityComplete;
import com.zenbetor.berau.hse.data.entity.sintesis.section.ResponSection;

public interface SectionView extends BaseView {
    void onSuccessGetSection(ResponSection response);
    void onSuccessSetComplete(ResponActivityComplete response);
    /**
     * Failure carries no argument, so the screen gets no detail about why marking complete failed.
     */
    void onFailedSetComplete();
}

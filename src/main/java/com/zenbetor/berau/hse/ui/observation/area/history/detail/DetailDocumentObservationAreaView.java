/*
 * Declares the view callback that receives a list of document bodies and shows them on screen.
 */
package com.zenbetor.berau.hse.ui.observation.area.history.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.oak.DocumentBodyOAK;

import java.util.List;

public interface DetailDocumentObservationAreaView extends BaseView {
    void showDataDocument(List<DocumentBodyOAK> documentBodyOAK);
}

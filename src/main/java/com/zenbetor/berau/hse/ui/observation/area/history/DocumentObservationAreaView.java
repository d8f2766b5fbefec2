/*
 * Callback through which the history presenter delivers fetched observation reports; errors come
 * through showError, which this interface inherits from its parent.
 */
package com.zenbetor.berau.hse.ui.observation.area.history;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.oak.DocumentBodyOAK;

import java.util.List;

public interface DocumentObservationAreaView extends BaseView {
    void showDataDocument(List<DocumentBodyOAK> documentBodyList);
}

/*
 * Callback through which the news list reports a tapped entry.
 */
package com.zenbetor.berau.hse.ui.news;

import com.zenbetor.berau.hse.data.entity.sintesis.news.Entry;

public interface NewsListener {

    void onNewsClick(Entry data);

}

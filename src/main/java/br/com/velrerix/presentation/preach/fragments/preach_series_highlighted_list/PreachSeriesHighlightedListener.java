/*
 * Receives a tapped preach with both its item position and its series position, and supplies the
 * content source.
 */
package br.com.velrerix.presentation.preach.fragments.preach_series_highlighted_list;

import br.com.velrerix.domain.model.preach.Preach;

import content.ContentSource;

public interface PreachSeriesHighlightedListener {

    void onPreachClicked(Preach preach, int position, int seriesPosition);

    ContentSource getPreachSource();
}

/*
 * Receives a tapped preach with its list position, and supplies the list's content source.
 */
package br.com.velrerix.presentation.preach.fragments.preach_list;

import br.com.velrerix.domain.model.preach.Preach;

import content.ContentSource;

public interface PreachListListener {

    void onPreachClicked(Preach preach, int position);

    ContentSource getPreachSource();
}

/*
 * Keeps the event home page state in two LiveData fields: navigation starts at IDLE with a null
 * second argument, content starts as loading, and a retry click puts content back into loading.
 */
package br.com.velrerix.presentation.event.pages.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import common.RetryClickListener;
import resource.Resource;

/**
 * The view model of the event home page. Controls the state of the front end.
 */
public final class EventHomeViewModel extends ViewModel implements RetryClickListener {
    public final MutableLiveData<EventHomeNavigation> navigationState = new MutableLiveData<>(new EventHomeNavigation(EventHomeNavigationOptions.IDLE, null));
    public final MutableLiveData<Resource<Object>> contentState = new MutableLiveData<>(Resource.loading(null));

    public final MutableLiveData<Resource<Object>> getContentState() {
        return contentState;
    }

    @Override
    public void onRetryClick() {
        // setValue must run on the main thread; it replaces the current resource, so observers of
        // contentState receive a new loading state.
        contentState.setValue(Resource.loading(null));
    }
}

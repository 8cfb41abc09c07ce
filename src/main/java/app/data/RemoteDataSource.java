/*
 * Remote data contract: coroutine-style fetch and save calls taking a Continuation, plus LiveData
 * observation of one item by id.
 */
package app.data;

import androidx.lifecycle.LiveData;

import app.model.SearchData;

import kotlin.coroutines.Continuation;

public abstract interface RemoteDataSource {

    public abstract Object fetchAll(Continuation continuation);

    public abstract Object save(SearchData data, Continuation continuation);

    public abstract LiveData observeById(String id);
}

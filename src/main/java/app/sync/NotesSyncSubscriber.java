/*
 * Keeps notes in step between the local NoteCache and the server. syncNotes pushes pending inserts
 * and updates, then pending removals, and reports true only if every phase succeeded. Fetching
 * runs that sync first, then either replaces the cache with the server list or merges pending
 * local changes into it. Save, update and remove each try the server first and fall back to
 * marking the note in NoteCache, where a later sync picks it up.
 */
package app.sync;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.models.Note;
import br.com.velrerix.models.NotesResponse;

import java.util.List;

import app.util.LogHelper;
import events.ClearNotesEvent;
import events.FetchNotesEvent;
import events.NoteRemovedEvent;
import events.NoteSavedEvent;
import events.NotesLoadedEvent;
import events.NotesUnavailableEvent;
import events.RemoveNoteEvent;
import events.SaveNoteEvent;
import events.SyncNotesEvent;
import events.UpdateNoteEvent;
import logging.Logger;
import app.bus.EventDispatcher;
import app.service.ServiceFactory;
import storage.NoteCache;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotesSyncSubscriber
{
	public static final String TAG = LogHelper.getTag(NotesSyncSubscriber.class);

	/**
	 * The method is synchronized on this instance, so overlapping sync requests sent to the same
	 * subscriber run one after another. Any exception that escapes the phases makes it return
	 * false.
	 */
	public final synchronized boolean syncNotes()
	{
		try
		{
			// The flags start true, so a phase with nothing to send counts as a success in the
			// final result.
			boolean isInsertSucceeded = true;
			boolean isUpdateSucceeded = true;
			boolean isRemoveSucceeded = true;

			if (NoteCache.hasPendingInserts() || NoteCache.hasPendingUpdates())
			{
				Logger.tag(TAG).debug("------------------ Iniciando o envio de ic_annotations ------------------");

				// Tentamos enviar as anotacoes que não foram salvas ainda
				VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);

				// Variavel que salva a notaToSaveOrUpdate atual que está sendo manipulada
				for (Note noteToSaveOrUpdate : NoteCache.getNotes())
				{
					// Because of the else-if, a note flagged for both insert and update is only
					// inserted in this pass.
					if (noteToSaveOrUpdate.isToInsert())
					{
						Logger.tag(TAG).debug("------------------ Salvando a anotacao " + noteToSaveOrUpdate.getId() + " ------------------");

						try
						{
							// Executa a chamada e trata o retorno (OK ou NOK)
							Response<Note> responseSaveNote = velreRixApi.saveNote(new Note(noteToSaveOrUpdate.getText())).execute();
							// Only the note's text is sent, so the local id never reaches the
							// server. The note the server returns replaces the local one in the
							// cache.
							if (responseSaveNote.isSuccessful())
							{
								Note savedNote = responseSaveNote.body();
								// The wasInserted mark lets a later fetch-merge keep this note
								// even when the server list lacks it.
								savedNote.setWasInserted(true);
								NoteCache.replace(noteToSaveOrUpdate, savedNote);
								Logger.tag(TAG).debug("------------------ Anotacao " + noteToSaveOrUpdate.getId() + " salva com sucesso ------------------");
							}
							else
							{
								// One failure marks the whole insert phase as failed, but the loop
								// still tries the remaining notes.
								isInsertSucceeded = false;
								Logger.tag(TAG).debug("------------------ Anotacao " + noteToSaveOrUpdate.getId() + " nao foi salva ------------------");
							}
						}
						catch (Exception e)
						{
							isInsertSucceeded = false;
							Logger.tag(TAG).error("Ocorreu um erro ao salvar a anotacao " + noteToSaveOrUpdate.getId() + ".", e);
						}
					}

					else if (noteToSaveOrUpdate.isToUpdate())
					{
						Logger.tag(TAG).debug("------------------ Atualizando a anotacao " + noteToSaveOrUpdate.getId() + " ------------------");

						try
						{
							// Executa a chamada e trata o retorno (OK ou NOK)
							Response responseUpdateNote = velreRixApi.updateNote(noteToSaveOrUpdate.getId(), noteToSaveOrUpdate).execute();
							if (responseUpdateNote.isSuccessful())
							{
								// The pending-update flag is cleared before the note is stored
								// again, so the cached copy no longer counts as pending.
								noteToSaveOrUpdate.setToUpdate(false);
								NoteCache.update(noteToSaveOrUpdate);
								Logger.tag(TAG).debug("------------------ Anotacao " + noteToSaveOrUpdate.getId() + " atualizada com sucesso ------------------");
							}
							else
							{
								isUpdateSucceeded = false;
								Logger.tag(TAG).debug("------------------ Anotacao " + noteToSaveOrUpdate.getId() + " nao foi atualizada ------------------");
							}
						}
						catch (Exception e)
						{
							isUpdateSucceeded = false;
							Logger.tag(TAG).error("Ocorreu um erro ao atualizar a anotacao " + noteToSaveOrUpdate.getId() + ".", e);
						}
					}
				}

				// Limpamos o cache se todas as anotacoes salvas/alteradas foram enviadas com sucesso
				if (isInsertSucceeded)
				{
					// The pending flag and the inserted entries are cleared only when every insert
					// worked. After any failure they stay, so the next sync retries.
					NoteCache.setPendingInserts(false);
					NoteCache.clearInserted();
				}

				// Same rule for updates: one failed update keeps the pending-update flag set for
				// the next sync.
				if (isUpdateSucceeded)
				{
					NoteCache.setPendingUpdates(false);
				}

				Logger.tag(TAG).debug("------------------ Finalizando o envio de ic_annotations ------------------");
			}

			// Tentamos remover as anotacoes
			final List<Note> toRemoveCache = NoteCache.getNotesToRemove();
			// The removal phase runs whatever the outcome of the insert and update phases.
			if (!toRemoveCache.isEmpty())
			{
				Logger.tag(TAG).debug("------------------ Iniciando a remocao de ic_annotations ------------------");

				VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
				for (Note noteToRemove : toRemoveCache)
				{
					Logger.tag(TAG).debug("------------------ Removendo a anotacao " + noteToRemove.getId() + " ------------------");

					try
					{
						Response responseRemoveNote = velreRixApi.removeNote(noteToRemove.getId()).execute();
						if (responseRemoveNote.isSuccessful())
						{
							// Only confirmed removals leave the pending list. Failed ones stay
							// there for a later sync.
							NoteCache.confirmRemoval(noteToRemove);
							Logger.tag(TAG).debug("------------------ Anotacao " + noteToRemove.getId() + " removida com sucesso ------------------");
						}
						else
						{
							Logger.tag(TAG).debug("------------------ Anotacao " + noteToRemove.getId() + " nao foi removida ------------------");
						}
					}
					catch (Exception e)
					{
						Logger.tag(TAG).error("Ocorreu um erro ao remover a anotacao " + noteToRemove.getId() + ".", e);
					}
				}

				// Limpamos o cache
				if (NoteCache.getNotesToRemove().isEmpty())
				{
					// The list is read again after the loop because confirmRemoval changes it. A
					// list that is still non-empty means at least one removal failed.
					NoteCache.clearNotesToRemove();
				}
				else
				{
					isRemoveSucceeded = false;
				}

				Logger.tag(TAG).debug("------------------ Finalizando a remocao de ic_annotations ------------------");
			}

			// Verifica se o sync inteiro foi bem sucedido ou nao.
			return isInsertSucceeded && isUpdateSucceeded && isRemoveSucceeded;
		}
		catch (Exception e)
		{
			// The exception itself is not passed to the logger here, and control falls through to
			// return false.
			Logger.tag(TAG).error("Ocorreu um erro no sync do cache.");
		}

		return false;
	}

	/**
	 * syncNotes runs synchronously before the fetch is queued, so the server list already holds
	 * the pushed changes. Its result is captured for the callback.
	 */
	public void onEventAsync(FetchNotesEvent event)
	{
		// Antes de buscar as anotacoes remotas, forcamos o sync das locais para levar as alteracoes feitas para o servidor
		final boolean syncCache = syncNotes();

		VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
		Call<NotesResponse> getNotesApiCall = velreRixApi.getNotes();

		getNotesApiCall.enqueue(new Callback<NotesResponse>() {

			@Override
			public void onFailure(Call<NotesResponse> call, Throwable t)
			{
				// On a network failure the cached notes are shown. An empty cache produces an
				// unavailable event instead.
				final List<Note> notesFromCache = NoteCache.getNotes();
				if (!notesFromCache.isEmpty())
				{
					EventDispatcher.getDefault().post(new NotesLoadedEvent(notesFromCache));
				}
				else
				{
					EventDispatcher.getDefault().post(new NotesUnavailableEvent());
				}
			}

			@Override
			public void onResponse(Call<NotesResponse> call, Response<NotesResponse> response)
			{
				if (response.isSuccessful())
				{
					final List<Note> notesFromServer = response.body().notes;

					// Caso o envio do cache tenha sido bem sucedido, apenas limpamos o que pode haver em banco e adicionamos as anotacoes do servidor.
					if (syncCache)
					{
						// After a full sync the server is taken as authoritative, and the cache is
						// replaced wholesale with its list.
						NoteCache.replaceAll(notesFromServer);

						EventDispatcher.getDefault().post(new NotesLoadedEvent(notesFromServer));
					}
					else
					{
						// When the sync did not fully succeed, the server list is patched with
						// local pending changes. A null or empty server list skips the patching
						// and is posted as it is.
						if (notesFromServer != null && !notesFromServer.isEmpty())
						{
							// removeAll compares with Note.equals. If none of the pending removals
							// are still on the server, it returns false and the pending-removal
							// list is cleared.
							final List<Note> toRemoveCacheNotes = NoteCache.getNotesToRemove();

							// Removemos as anotacoes remotas, caso elas tenham sido removidas localmente
							if (!notesFromServer.removeAll(toRemoveCacheNotes))
							{
								// Caso nada tenha sido removido, limpamos as anotacoes marcadas para remocao
								NoteCache.clearNotesToRemove();
							}

							// Example, assuming B' equals B under Note.equals: server [A, B],
							// local pending update B' and pending insert C give [A, B', C]. An
							// update whose note is absent from the server list is dropped.
							final List<Note> noteToSaveOrUpdateFromCacheNotes = NoteCache.getNotes();

							// TODO precisamos pegar as notas que já foram interer e já tem id remoto, para não ter duplicidade
							for (Note noteToSaveOrUpadate : noteToSaveOrUpdateFromCacheNotes)
							{
								// Se for uma anotacao para salvar
								if (noteToSaveOrUpadate.isToInsert() || noteToSaveOrUpadate.wasInserted())
								{
									// TODO precisamos pegar as notas que já foram interer e já tem id remoto, para não ter duplicidade
									if (!notesFromServer.contains(noteToSaveOrUpadate))
									{
										// contains relies on Note.equals, so a local note the
										// server already holds is not added twice.
										notesFromServer.add(noteToSaveOrUpadate);
									}
								}
								// Se for uma anotacao para atualizar
								else if (noteToSaveOrUpadate.isToUpdate())
								{
									final int index = notesFromServer.indexOf(noteToSaveOrUpadate);
									if (index != -1)
									{
										notesFromServer.set(index, noteToSaveOrUpadate);
									}
								}
							}
						}

						// The patched list is posted even when the server returned null or an
						// empty list.
						EventDispatcher.getDefault().post(new NotesLoadedEvent(notesFromServer));
					}
				}
				else
				{
					// Tentamos retornar o cache antes de retornar null
					final List<Note> notesFromCache = NoteCache.getNotes();
					// A non-2xx response falls back to the cache just like a network failure.
					if (!notesFromCache.isEmpty())
					{
						EventDispatcher.getDefault().post(new NotesLoadedEvent(notesFromCache));
					}
					else
					{
						EventDispatcher.getDefault().post(new NotesUnavailableEvent());
					}
				}
			}
		});
	}

	/**
	 * Listeners get a NoteSavedEvent in every branch. On success it holds the server's note.
	 * Otherwise it holds the note returned by saveLocally, which leaves it for syncNotes to send
	 * later.
	 */
	public void onEventAsync(final SaveNoteEvent event)
	{
		VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
		Call<Note> saveCall = velreRixApi.saveNote(event.note);

		saveCall.enqueue(new Callback<Note>() {

			@Override
			public void onFailure(Call<Note> call, Throwable t)
			{
				final Note cachedNote = NoteCache.saveLocally(event.note);
				EventDispatcher.getDefault().post(new NoteSavedEvent(cachedNote));
			}

			@Override
			public void onResponse(Call<Note> call, Response<Note> response)
			{
				if (response.isSuccessful())
				{
					NoteCache.add(response.body());
					EventDispatcher.getDefault().post(new NoteSavedEvent(response.body()));
				}
				else
				{
					final Note cachedNote = NoteCache.saveLocally(event.note);
					EventDispatcher.getDefault().post(new NoteSavedEvent(cachedNote));
				}
			}
		});
	}

	/**
	 * No event is posted in any branch. A failed call or non-2xx status only marks the note for
	 * the next syncNotes.
	 */
	public void onEventAsync(final UpdateNoteEvent event)
	{
		VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
		Call<Note> saveCall = velreRixApi.updateNote(event.note.getId(), event.note);

		saveCall.enqueue(new Callback<Note>() {

			@Override
			public void onFailure(Call<Note> call, Throwable t)
			{
				NoteCache.markToUpdate(event.note);
			}

			@Override
			public void onResponse(Call<Note> call, Response<Note> response)
			{
				if (response.isSuccessful())
				{
					// The cache is updated with the note the caller sent, not with the response
					// body.
					NoteCache.update(event.note);
				}
				else
				{
					NoteCache.markToUpdate(event.note);
				}
			}
		});
	}

	/**
	 * A NoteRemovedEvent is posted in all three branches, so listeners see the removal at once.
	 * Only a success deletes the note from the cache. Other outcomes queue it for the removal
	 * phase of syncNotes.
	 */
	public void onEventAsync(final RemoveNoteEvent event)
	{
		VelreRixApi velreRixApi = ServiceFactory.create(VelreRixApi.class);
		Call removerCall = velreRixApi.removeNote(event.note.getId());

		removerCall.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, Throwable t)
			{
				NoteCache.markToRemove(event.note);
				EventDispatcher.getDefault().post(new NoteRemovedEvent(event.note));
			}

			@Override
			public void onResponse(Call call, Response response)
			{
				if (response.isSuccessful())
				{
					NoteCache.delete(event.note);
					EventDispatcher.getDefault().post(new NoteRemovedEvent(event.note));
				}
				else
				{
					NoteCache.markToRemove(event.note);
					EventDispatcher.getDefault().post(new NoteRemovedEvent(event.note));
				}
			}
		});
	}

	/**
	 * Drops the local note cache. No server call is made and no event is posted.
	 */
	public void onEventAsync(final ClearNotesEvent event)
	{
		NoteCache.clear();
	}

	/**
	 * The sync result is discarded here. Failed phases simply keep their pending flags.
	 */
	public void onEventAsync(final SyncNotesEvent event)
	{
		syncNotes();
	}
}

package events

import br.com.velrerix.models.Note

// The member's notes, kept in sync with the backend by app.sync.NotesSyncSubscriber.

/** Asks for the notes: pending local changes are sent first, then the server's list is loaded. */
class FetchNotesEvent

/** Asks for the pending local changes (new, changed and removed notes) to be sent. */
class SyncNotesEvent

/** Asks for a new note to be saved; kept on the device when the server can't take it. */
class SaveNoteEvent(@JvmField val note: Note)

/** Asks for a note's new text to be saved. */
class UpdateNoteEvent(@JvmField val note: Note)

/** Asks for a note to be removed. */
class RemoveNoteEvent(@JvmField val note: Note)

/** Asks for the notes kept on the device to be forgotten. */
class ClearNotesEvent

/** The notes, from the server or, when it can't be reached, from the device. */
class NotesLoadedEvent(@JvmField val notes: List<Note>)

/** No notes could be loaded from the server or the device. */
class NotesUnavailableEvent

/** A note was saved, on the server or on the device. */
class NoteSavedEvent(@JvmField val note: Note)

/** A note was removed (on the server now, or on the next sync). */
class NoteRemovedEvent(@JvmField val note: Note)

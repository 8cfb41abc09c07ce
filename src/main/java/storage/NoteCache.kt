/*
 * Offline note store over AppCache. Each list lives as JSON under its own key and is read fresh,
 * changed in memory and written back whole. A list obtained here changes nothing until it is put
 * back. The synchronized methods share one lock, so a read-change-write is not split by another
 * thread, and nested calls take the lock again without blocking.
 */
package storage

import br.com.velrerix.models.Note
import com.google.gson.reflect.TypeToken

/**
 * The member's notes kept on the device (in AppCache). A note the server could not take waits with a local id (zero or
 * below) to be inserted, a changed one is marked to update, a removed one waits in the list of notes to remove.
 */
object NoteCache {
    private const val NOTES = "notes"
    private const val NOTES_TO_REMOVE = "notes_to_remove"
    private const val PENDING_INSERTS = "notes_pending_inserts"
    private const val PENDING_UPDATES = "notes_pending_updates"
    /**
     * The read type is a mutable list, so callers can change what they get.
     */
    private val listType = object : TypeToken<MutableList<Note>>() {}.type

    /**
     * A missing key, or one set to null, reads as an empty list.
     */
    private fun read(key: String): MutableList<Note> = AppCache.get(key, listType) ?: mutableListOf()

    @JvmStatic
    @Synchronized
    fun getNotes(): MutableList<Note> = read(NOTES)

    @JvmStatic
    @Synchronized
    fun getNotesToRemove(): MutableList<Note> = read(NOTES_TO_REMOVE)

    @JvmStatic
    @Synchronized
    fun hasPendingInserts() = AppCache.get<Boolean>(PENDING_INSERTS, Boolean::class.java) == true

    @JvmStatic
    @Synchronized
    fun setPendingInserts(pending: Boolean) = AppCache.put(PENDING_INSERTS, pending)

    @JvmStatic
    @Synchronized
    fun hasPendingUpdates() = AppCache.get<Boolean>(PENDING_UPDATES, Boolean::class.java) == true

    @JvmStatic
    @Synchronized
    fun setPendingUpdates(pending: Boolean) = AppCache.put(PENDING_UPDATES, pending)

    @JvmStatic
    @Synchronized
    fun add(note: Note) = AppCache.put(NOTES, getNotes() + note)

    /** Keeps a note the server did not take, under a new local id, to be inserted on the next sync. */
    @JvmStatic
    @Synchronized
    fun saveLocally(note: Note): Note {
        val notes = getNotes()
        // The new id is one below the lowest id, with 0 included in the count. Ids 5, -1 and -2
        // give -3; ids 5 and 7, or no notes, give -1. Only the text is carried over.
        val local = Note((notes.mapNotNull { it.id } + 0L).min() - 1, note.text)
        AppCache.put(NOTES, notes + local)
        setPendingInserts(true)
        return local
    }

    /** Puts the new note in the place of the old one (the same id), or adds it. */
    @JvmStatic
    @Synchronized
    fun replace(old: Note, new: Note) {
        val notes = getNotes()
        val index = notes.indexOf(old)
        // The old note is found by Note's equals; when it is absent, the new one goes at the end.
        if (index == -1) notes += new else notes[index] = new
        AppCache.put(NOTES, notes)
    }

    @JvmStatic
    fun update(note: Note) = replace(note, note)

    @JvmStatic
    @Synchronized
    fun markToUpdate(note: Note) {
        // The flag is set before the write, so the stored copy carries it.
        note.setToUpdate(true)
        update(note)
        setPendingUpdates(true)
    }

    @JvmStatic
    @Synchronized
    fun delete(note: Note) = AppCache.put(NOTES, getNotes() - note)

    /** Takes the note out of the list; one the server has is kept to be removed there on the next sync. */
    @JvmStatic
    @Synchronized
    fun markToRemove(note: Note) {
        delete(note)
        // A note still waiting to be inserted is simply dropped, and a note already in the removal
        // list is not added twice.
        if (!note.isToInsert && note !in getNotesToRemove()) AppCache.put(NOTES_TO_REMOVE, getNotesToRemove() + note)
    }

    @JvmStatic
    @Synchronized
    fun confirmRemoval(note: Note) = AppCache.put(NOTES_TO_REMOVE, getNotesToRemove() - note)

    @JvmStatic
    @Synchronized
    fun clearNotesToRemove() = AppCache.put(NOTES_TO_REMOVE, emptyList<Note>())

    /** Once every insert went through, the notes inserted lose their mark. */
    @JvmStatic
    @Synchronized
    fun clearInserted() = AppCache.put(NOTES, getNotes().onEach { it.setWasInserted(false) })

    @JvmStatic
    @Synchronized
    fun replaceAll(notes: List<Note>?) = AppCache.put(NOTES, notes.orEmpty())

    @JvmStatic
    @Synchronized
    fun clear() {
        // Putting null stores JSON null, so each key then reads back as empty or false.
        listOf(NOTES, NOTES_TO_REMOVE, PENDING_INSERTS, PENDING_UPDATES).forEach { AppCache.put(it, null) }
    }
}

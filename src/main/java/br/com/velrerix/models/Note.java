/*
 * Pairs a text with an optional numeric id and two local flags, one for a pending update and one
 * for a completed insert, which Expose marks to be left out of Gson in both directions. Equality
 * and hash depend on the id alone, so editing the text never changes which note a set or map
 * finds.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.Expose;

import java.util.Objects;

import java.io.Serializable;

public class Note implements Serializable {
    private final Long id;
    private String text;

    @Expose(serialize = false, deserialize = false)
    private boolean isToUpdate;

    @Expose(serialize = false, deserialize = false)
    private boolean wasInserted;

    public Note(String text) {
        this(null, text);
    }

    public Note(Long id, String text) {
        this.id = id;
        this.text = text;
    }

    /**
     * Notes with equal ids are equal whatever their text, and two notes with null ids also compare
     * equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        Note note = (Note) object;
        return Objects.equals(id, note.id);
    }


    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * A non-positive id marks a note that has not been stored yet. A null id, as the text-only
     * constructor leaves it, does not count: new Note("x") gives false, while id 0 or -3 gives
     * true.
     */
    public boolean isToInsert() {
        return id != null && id <= 0;
    }

    public boolean isToUpdate() {
        return isToUpdate;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToUpdate(boolean toUpdate) {
        isToUpdate = toUpdate;
    }

    public void setWasInserted(boolean wasInserted) {
        this.wasInserted = wasInserted;
    }

    public boolean wasInserted() {
        return wasInserted;
    }

}

/*
 * Implements VersionedParcel over an Android Parcel, where each field is a header of two ints
 * (size, then field id) followed by the value. setOutputField opens a field and closeField later
 * patches its size, so writes must go field by field through these calls. readField scans headers
 * from position up to endPosition, jumping by each stored size, until it reaches the requested id.
 * Sub-parcels share the same Parcel and caches but keep their own bounds and field state.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

public class ParcelWriterReader extends VersionedParcel {

    public final Parcel parcel;

    /**
     * Bounds of the region readField scans; endPosition defaults to the Parcel's data size.
     */
    public final int startPosition;
    public final int endPosition;

    public final String prefix;

    /**
     * Offset of the next field header readField will read; it advances by each field's recorded
     * size.
     */
    public int position;

    /**
     * Maps a field id to the offset of its header, so closeField can return there and write the
     * size.
     */
    public final SparseIntArray fieldOffsets = new SparseIntArray();

    /**
     * Id of the field header most recently read by readField; -1 until one is read.
     */
    public int currentFieldId = -1;
    /**
     * Field currently being written; -1 means none is open, and closeField then does nothing.
     */
    public int currentField = -1;

    public ParcelWriterReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }

    public ParcelWriterReader(Parcel parcel, int start, int end, String prefix, ArrayMap readCache, ArrayMap writeCache, ArrayMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.position = this.startPosition;
        this.prefix = prefix;
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        // A null array is encoded as length -1, which readByteArray turns back into null.
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String string) {
        this.parcel.writeString(string);
    }

    // Writes the size of the field being closed back into its header.
    @Override
    public void closeField() {
        if (this.currentField >= 0) {
            // Example: a header at offset 100 with data ending at 140 stores 40, the size
            // readField later adds to position; the data position is then restored to 140 so
            // writing continues.
            int offset = this.fieldOffsets.get(this.currentField);
            int position = this.parcel.dataPosition();
            this.parcel.setDataPosition(offset);
            this.parcel.writeInt(position - offset);
            this.parcel.setDataPosition(position);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The child starts at the current data position and ends at this parcel's end if no header
        // has been read yet, otherwise at the start of the next header.
        return new ParcelWriterReader(this.parcel, this.parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, this.prefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = this.parcel.readInt();
        if (length < 0) {
            return null;
        } else {
            byte[] bytes = new byte[length];
            this.parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips field headers until the requested field is reached or passed.
    @Override
    public boolean readField(int i) {
        while (this.position < this.endPosition) {
            if (this.currentFieldId == i) {
                return true;
            }

            String currentFieldName = String.valueOf(this.currentFieldId);
            String requestedFieldName = String.valueOf(i);
            if (currentFieldName.compareTo(requestedFieldName) > 0) {
                return false;
            }

            // Size counts from the header start, so adding it to position moves to the next
            // header.
            this.parcel.setDataPosition(this.position);
            int size = this.parcel.readInt();
            this.currentFieldId = this.parcel.readInt();
            this.position += size;
        }

        return this.currentFieldId == i;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public Parcelable readParcelable() {
        return this.parcel.readParcelable(this.getClass().getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void setOutputField(int i) {
        // Closing first patches the size of any earlier open field.
        this.closeField();
        this.currentField = i;
        this.fieldOffsets.put(this.currentField, this.parcel.dataPosition());
        // Placeholder size of 0, overwritten by closeField once the field's data is written.
        this.writeInt(0);
        this.writeInt(i);
    }

    @Override
    public void writeBoolean(boolean z) {
        this.parcel.writeInt(z ? 1 : 0);
    }

}

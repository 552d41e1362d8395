package app.codec;

import java.io.IOException;

/**
 * Each method returns a ValueWriter so calls can be chained; the FieldKey argument names the field
 * being written.
 */
public interface ValueWriter {
    ValueWriter writeLong(FieldKey writer, long value) throws IOException;
    ValueWriter writeInt(FieldKey writer, int value) throws IOException;
    ValueWriter writeBoolean(FieldKey writer, boolean value) throws IOException;
    ValueWriter writeObject(FieldKey writer, Object value) throws IOException;
}

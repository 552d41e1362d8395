package app.codec;

import com.google.firebase.encoders.FieldDescriptor;
import java.io.IOException;

/**
 * Each method returns a ValueWriter so calls can be chained; the FieldDescriptor argument names the field
 * being written.
 */
public interface ValueWriter {
    ValueWriter writeLong(FieldDescriptor writer, long value) throws IOException;
    ValueWriter writeInt(FieldDescriptor writer, int value) throws IOException;
    ValueWriter writeBoolean(FieldDescriptor writer, boolean value) throws IOException;
    ValueWriter writeObject(FieldDescriptor writer, Object value) throws IOException;
}

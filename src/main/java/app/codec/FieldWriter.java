/*
 * Writes string and boolean values; each call returns a FieldWriter, so calls can be chained.
 */
package app.codec;

import java.io.IOException;

public interface FieldWriter {
    FieldWriter writeString(String value) throws IOException;
    FieldWriter writeBoolean(boolean value) throws IOException;
}

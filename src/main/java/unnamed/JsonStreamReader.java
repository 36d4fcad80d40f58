/*
 * Wraps gson's JsonReader so every step throws the checked JsonReadException instead of
 * IOException or IllegalStateException. Callers catch one type whether the text is malformed, the
 * token is of the wrong kind or reading fails. seek scans an object's names for a key, and each
 * other method passes one step straight through.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

/** Pull reader over JSON text; peekToken gives the token's ordinal plus one (6 string, 9 null). */
public class JsonStreamReader implements Closeable {
    public final JsonReader reader;

    public JsonStreamReader(Reader in) {
        reader = new JsonReader(in);
    }

    /**
     * Must be called with the reader at the start of an object, which it enters. On true the
     * reader sits at that key's value. On false every member has been consumed but the object is
     * not closed. Only the first matching name counts.
     */
    public boolean seek(String key) throws JsonReadException {
        beginObject();
        while (hasNext()) {
            if (nextName().equals(key)) {
                return true;
            }
            skipValue();
        }
        return false;
    }

    public void beginArray() throws JsonReadException {
        try {
            // gson throws IllegalStateException when the next token is not an array start and an
            // IOException for malformed text; both arrive here wrapped.
            reader.beginArray();
        } catch (IOException | IllegalStateException e) {
            throw new JsonReadException(e);
        }
    }

    public void endArray() throws JsonReadException {
        try {
            reader.endArray();
        } catch (IOException | IllegalStateException e) {
            throw new JsonReadException(e);
        }
    }

    public void beginObject() throws JsonReadException {
        try {
            reader.beginObject();
        } catch (IOException | IllegalStateException e) {
            throw new JsonReadException(e);
        }
    }

    public void endObject() throws JsonReadException {
        try {
            reader.endObject();
        } catch (IOException | IllegalStateException e) {
            throw new JsonReadException(e);
        }
    }

    public boolean hasNext() throws JsonReadException {
        try {
            return reader.hasNext();
        } catch (IOException | IllegalStateException e) {
            throw new JsonReadException(e);
        }
    }

    public String nextName() throws JsonReadException {
        try {
            return reader.nextName();
        } catch (IOException | IllegalStateException e) {
            throw new JsonReadException(e);
        }
    }

    public String nextString() throws JsonReadException {
        try {
            return reader.nextString();
        } catch (IOException | IllegalStateException e) {
            throw new JsonReadException(e);
        }
    }

    public void nextNull() throws JsonReadException {
        try {
            reader.nextNull();
        } catch (IOException | IllegalStateException e) {
            throw new JsonReadException(e);
        }
    }

    public void skipValue() throws JsonReadException {
        try {
            reader.skipValue();
        } catch (IOException | IllegalStateException e) {
            throw new JsonReadException(e);
        }
    }

    public int peekToken() throws JsonReadException {
        try {
            // JsonToken's order is BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING,
            // NUMBER, BOOLEAN, NULL, END_DOCUMENT. So STRING, ordinal 5, gives 6, and NULL,
            // ordinal 8, gives 9.
            return reader.peek().ordinal() + 1;
        } catch (IOException | IllegalStateException e) {
            throw new JsonReadException(e);
        }
    }

    @Override
    public void close() throws IOException {
        // gson's close also closes the underlying Reader, such as the file ConfigFileStore opens.
        reader.close();
    }
}

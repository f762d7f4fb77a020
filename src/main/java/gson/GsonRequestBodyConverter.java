/*
 * Turns a value into a JSON request body: the adapter writes it as UTF-8 into an okio Buffer,
 * using the Gson instance's HTML-escaping and null-serialization settings in strict mode, and the
 * bytes become a RequestBody typed application/json.
 */
package gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

/**
 * Serializes request bodies to JSON with Gson.
 */
public final class GsonRequestBodyConverter implements Converter {
  public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

  public final Gson gson;
  public final TypeAdapter adapter;

  public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public final Object convert(Object value) throws IOException {
    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
    JsonWriter jsonWriter = new JsonWriter(writer);
    jsonWriter.setHtmlSafe(gson.htmlSafe());
    jsonWriter.setSerializeNulls(gson.serializeNulls());
    jsonWriter.setLenient(false);
        adapter.write(jsonWriter, value);
    // Closing flushes the OutputStreamWriter's pending characters into the buffer; reading the
    // bytes before this could lose the tail of the JSON.
    jsonWriter.close();
    // Drains the whole buffer into an immutable ByteString for the body.
    ByteString source = buffer.readByteString(buffer.size());
    return RequestBody.create(MEDIA_TYPE, source);
  }
}

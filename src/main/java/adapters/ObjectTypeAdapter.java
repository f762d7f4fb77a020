/*
 * Wraps each SerializedItem in a JSON envelope that holds its runtime class name under CLASSNAME
 * and its body under INSTANCE, so Gson can rebuild the concrete subclass later. deserialize reads
 * the name back, loads the class with Class.forName and asks the context to parse INSTANCE as that
 * class. serialize writes both keys. The two key strings must stay identical in both methods.
 */
package adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import collage.SerializedItem;

import java.lang.reflect.Type;

public final class ObjectTypeAdapter implements JsonDeserializer<Object>, JsonSerializer<Object> {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext wrapper) {
        try {
            Object result = null;
            JsonObject jsonObject;
            if (json != null) {
                // Any non-object element, such as an array or a bare string, is rejected with
                // IllegalStateException, while a null element yields a null result.
                if (!(json instanceof JsonObject)) {
                    throw new IllegalStateException("Not a JSON Object: " + json);
                }
                jsonObject = (JsonObject) json;
            } else {
                jsonObject = null;
            }
            JsonElement classNameElement = jsonObject != null ? jsonObject.get("CLASSNAME") : null;
            JsonPrimitive classNamePrimitive = classNameElement instanceof JsonPrimitive ? (JsonPrimitive) classNameElement : null;
            String className = classNamePrimitive != null ? classNamePrimitive.getAsString() : null;
            // A missing or non-primitive CLASSNAME leaves cls null. An unknown name throws
            // ClassNotFoundException, which sneakyThrow passes on unchanged.
            Class cls = className != null ? Class.forName(className) : null;
            if (wrapper != null) {
                JsonElement instanceElement;
                if (jsonObject != null) {
                    instanceElement = jsonObject.get("INSTANCE");
                } else {
                    instanceElement = null;
                }
                if (instanceElement != null) {
                    result = wrapper.deserialize(instanceElement, cls);
                }
                // The cast makes a decoded value that is not a SerializedItem fail here with
                // ClassCastException.
                result = (SerializedItem) result;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final JsonElement serialize(Object rawSrc, Type typeOfSrc, JsonSerializationContext wrapper) {
        SerializedItem src = (SerializedItem) rawSrc;
        JsonObject jsonObject = new JsonObject();
        // A null source still produces an envelope, with JsonNull stored under CLASSNAME.
        String name = src == null ? null : src.getClass().getName();
        JsonElement classNameElement;
        if (name == null) {
            classNameElement = JsonNull.INSTANCE;
        } else {
            classNameElement = new JsonPrimitive(name);
        }
        if (classNameElement == null) {
            classNameElement = JsonNull.INSTANCE;
        }
        jsonObject.add("CLASSNAME", classNameElement);
        JsonElement instanceElement = null;
        if (wrapper != null) {
            instanceElement = wrapper.serialize(src);
        }
        if (instanceElement == null) {
            instanceElement = JsonNull.INSTANCE;
        }
        jsonObject.add("INSTANCE", instanceElement);
        return jsonObject;
    }

    // Rethrows checked exceptions (such as ClassNotFoundException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

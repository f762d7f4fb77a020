package adapters;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.r_2;
import com.google.gson.y_2;

import collage.SerializedItem;

import collections.LinkedMemberMap;

import jsontree.TreeAdapter;
import jsontree.TreeReader;

import reflect.TypeReference;

import app.wrappers.AdapterWrapper;

/**
 * Writes an object as {CLASSNAME: runtime class name, INSTANCE: its own JSON} so that reading can
 * rebuild the concrete class named in CLASSNAME.
 */
public final class ObjectTypeAdapter implements y_2, r_2 {
    @Override
    public final Object a(JsonElement json, AdapterWrapper wrapper) {
        try {
            Object result = null;
            JsonObject jsonObject;
            if (json != null) {
                if (!(json instanceof JsonObject)) {
                    throw new IllegalStateException("Not a JSON Object: " + json);
                }
                jsonObject = (JsonObject) json;
            } else {
                jsonObject = null;
            }
            JsonElement classNameElement = jsonObject != null ? (JsonElement) jsonObject.a.get("CLASSNAME") : null;
            // A missing CLASSNAME, or one that is not a primitive such as JSON null, leaves cls
            // null.
            JsonPrimitive classNamePrimitive = classNameElement instanceof JsonPrimitive ? (JsonPrimitive) classNameElement : null;
            String className = classNamePrimitive != null ? classNamePrimitive.b() : null;
            // A name that cannot be loaded throws ClassNotFoundException, which sneakyThrow passes
            // on unchecked.
            Class cls = className != null ? Class.forName(className) : null;
            if (wrapper != null) {
                JsonElement instanceElement;
                if (jsonObject != null) {
                    instanceElement = (JsonElement) jsonObject.a.get("INSTANCE");
                } else {
                    instanceElement = null;
                }
                Gson gson = ((TreeAdapter) wrapper.target).gson;
                TypeReference typeToken = new TypeReference<>(cls);
                // A missing INSTANCE key gives null rather than an error.
                if (instanceElement != null) {
                    result = gson.c(new TreeReader(instanceElement), typeToken);
                }
                // A decoded value that is not a SerializedItem throws ClassCastException here.
                result = (SerializedItem) result;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final JsonElement b(Object rawSrc, AdapterWrapper wrapper) {
        SerializedItem src = (SerializedItem) rawSrc;
        JsonObject jsonObject = new JsonObject();
        // A null src writes CLASSNAME as JSON null, so reading it back yields null.
        String name = src == null ? null : src.getClass().getName();
        JsonElement classNameElement;
        if (name == null) {
            classNameElement = JsonNull.a;
        } else {
            classNameElement = new JsonPrimitive(name);
        }
        if (classNameElement == null) {
            classNameElement = JsonNull.a;
        }
        LinkedMemberMap members = jsonObject.a;
        members.put("CLASSNAME", classNameElement);
        JsonElement instanceElement = null;
        if (wrapper != null) {
            // INSTANCE becomes JSON null when there is no wrapper or it returns null.
            instanceElement = wrapper.toJsonTree(src);
        }
        if (instanceElement == null) {
            instanceElement = JsonNull.a;
        }
        members.put("INSTANCE", instanceElement);
        return jsonObject;
    }

    // Rethrows checked exceptions (such as ClassNotFoundException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

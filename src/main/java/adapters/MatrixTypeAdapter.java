/*
 * Converts an Android Matrix to and from a JSON array of its nine float values for Gson. serialize
 * reads the values with getValues and hands the array to the context, and deserialize parses the
 * array back and loads it into a new Matrix with setValues.
 */
package adapters;

import android.graphics.Matrix;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class MatrixTypeAdapter implements JsonDeserializer<Object>, JsonSerializer<Object> {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext wrapper) {
        float[] values = null;
        if (wrapper != null) {
            Object parsed = null;
            if (json != null) {
                parsed = wrapper.deserialize(json, float[].class);
            }
            values = (float[]) parsed;
        }
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        return matrix;
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext wrapper) {
        Matrix matrix = (Matrix) src;
        // A null matrix is written as nine zeros, because the array starts zeroed and is only
        // filled when a matrix is present.
        float[] values = new float[9];
        if (matrix != null) {
            matrix.getValues(values);
        }
        if (wrapper != null) {
            return wrapper.serialize(values);
        }
        return null;
    }
}

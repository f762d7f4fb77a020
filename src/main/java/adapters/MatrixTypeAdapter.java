package adapters;

import android.graphics.Matrix;

import com.google.gson.JsonElement;
import com.google.gson.r_2;
import com.google.gson.y_2;

import jsontree.TreeAdapter;
import jsontree.TreeReader;

import reflect.TypeReference;

import app.wrappers.AdapterWrapper;

/**
 * A Matrix is encoded as its nine float values, in the order of getValues.
 */
public final class MatrixTypeAdapter implements y_2, r_2 {
    @Override
    public final Object a(JsonElement json, AdapterWrapper wrapper) {
        float[] values = null;
        if (wrapper != null) {
            Object parsed = null;
            if (json != null) {
                parsed = ((TreeAdapter) wrapper.target).gson.c(new TreeReader(json), new TypeReference<>(float[].class));
            }
            // values stays null when json is null or there is no wrapper.
            values = (float[]) parsed;
        }
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        return matrix;
    }

    @Override
    public final JsonElement b(Object src, AdapterWrapper wrapper) {
        Matrix matrix = (Matrix) src;
        // A null matrix encodes as nine zeros.
        float[] values = new float[9];
        if (matrix != null) {
            matrix.getValues(values);
        }
        if (wrapper != null) {
            return wrapper.toJsonTree(values);
        }
        // Without a wrapper nothing is encoded and null is returned.
        return null;
    }
}

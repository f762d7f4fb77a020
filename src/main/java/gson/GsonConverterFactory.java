/*
 * Supplies Retrofit with Gson-based converters: for each type it asks Gson for a TypeAdapter via a
 * TypeToken, then wraps it for request bodies in GsonRequestBodyConverter and for responses in a
 * TaggedHolder. The annotation and Retrofit arguments are not used.
 */
package gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.dispatch.TaggedHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory backed by Gson.
 */
public final class GsonConverterFactory extends Converter.Factory {
   public final Gson gson;
   
   public GsonConverterFactory(Gson gson) {
      this.gson = gson;
   }
   
   @Override
   public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                             Annotation[] methodAnnotations, Retrofit retrofit) {
      // TypeToken keeps generic parameters, so a List of some type gets an adapter for that
      // element type.
      TypeToken typeToken = TypeToken.get(type);
      TypeAdapter adapter = gson.getAdapter(typeToken);
      return new GsonRequestBodyConverter(gson, adapter);
   }
   
   @Override
   public final Converter responseBodyConverter(Type type,
                            Annotation[] parameterAnnotations, Retrofit retrofit) {
      TypeToken typeToken = TypeToken.get(type);
      TypeAdapter adapter = gson.getAdapter(typeToken);
      // The tag value 14 selects the holder's response-body behaviour.
      return new TaggedHolder(14, gson, adapter);
   }
}

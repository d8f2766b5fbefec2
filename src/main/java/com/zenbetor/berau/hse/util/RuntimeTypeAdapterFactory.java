/*
 * A factory is built with of, and registerSubtype then adds label–class pairs to two maps kept in
 * step. Gson calls create, which fetches one delegate adapter per subtype and returns an adapter
 * that picks among them by the label when reading and by runtime class when writing.
 */
package com.zenbetor.berau.hse.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lets Gson read and write a base type whose JSON objects name their subclass in a field, e.g.
 * {"type": "SET", ...} read as the subtype registered under "SET". The type field is left in the
 * object, so a subclass field of the same name is filled too; on writing it is added when the
 * object lacks it.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<?> baseType;
    private final String typeFieldName;
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName);
    }

    /**
     * Registering a label again replaces its class in labelToSubtype. Call this before create
     * runs, since the delegates are collected there.
     */
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Only the exact base type is handled; for subtypes or any other type, null lets Gson use
        // its other adapters.
        if (type.getRawType() != baseType) {
            return null;
        }
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory and those registered before it, taking the
            // next adapter Gson finds for the subtype.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }

        // nullSafe writes a null value as JSON null and reads JSON null as null, without any label
        // lookup.
        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                // The whole object is parsed into a tree first because the type field may come
                // after other fields. Input that is not an object makes getAsJsonObject throw.
                JsonElement element = JsonParser.parseReader(in);
                JsonElement label = element.getAsJsonObject().get(typeFieldName);
                if (label == null) {
                    throw new JsonParseException("No field " + typeFieldName + " to tell the subtype of " + baseType);
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(label.getAsString());
                if (delegate == null) {
                    throw new JsonParseException("No subtype of " + baseType + " registered for " + label);
                }
                return delegate.fromJsonTree(element);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(value.getClass());
                if (delegate == null) {
                    throw new JsonParseException("Subtype " + value.getClass() + " is not registered");
                }
                JsonObject object = delegate.toJsonTree(value).getAsJsonObject();
                JsonElement label = object.get(typeFieldName);
                // A label the delegate already wrote, for example from a subtype field named like
                // typeFieldName, keeps its value. Only a missing or JSON null label is replaced by
                // the registered one.
                if (label == null || label.isJsonNull()) {
                    object.addProperty(typeFieldName, subtypeToLabel.get(value.getClass()));
                }
                gson.toJson(object, out);
            }
        }.nullSafe();
    }
}

/*
 * Reads and writes only a document's data and included members and each resource's type, id,
 * attributes and relationships; top-level errors, meta and links, and the links and meta of
 * resources, are dropped when read and never written, whereas jsonapi2 keeps them on its Document
 * and Resource.
 */
package moe.banana.jsonapi2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for jsonapi2's ResourceAdapterFactory (moe.banana:jsonapi2): Moshi adapters that read
 * and write JSON:API documents (data, included) and resource objects (type, id, attributes,
 * relationships) for the Resource classes added to it, chosen by their @JsonApi type. Attribute
 * values go through the Moshi instance's own adapters (so its Date adapter applies); a resource
 * of a type that was not added is refused.
 */
public class ResourceAdapterFactory implements JsonAdapter.Factory {
    private final Map<String, Class<? extends Resource>> types;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<String, Class<? extends Resource>> types = new HashMap<>();

        public Builder add(Class<? extends Resource> type) {
            JsonApi annotation = type.getAnnotation(JsonApi.class);
            if (annotation == null) {
                throw new IllegalArgumentException(type.getName() + " is not annotated with @JsonApi");
            }
            types.put(annotation.type(), type);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(new HashMap<>(types));
        }
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!annotations.isEmpty()) {
            return null;
        }
        Class<?> raw = Types.getRawType(type);
        if (raw == Document.class) {
            return new DocumentAdapter(moshi);
        }
        if (Resource.class.isAssignableFrom(raw) && types.containsValue(raw)) {
            return new ResourceAdapter(moshi);
        }
        return null;
    }

    // ---- adapters ----

    private final class DocumentAdapter extends JsonAdapter<Document> {
        private final Moshi moshi;

        DocumentAdapter(Moshi moshi) {
            this.moshi = moshi;
        }

        @Override
        public Document fromJson(JsonReader reader) throws IOException {
            Object value = reader.readJsonValue();
            if (value == null) {
                return null;
            }
            Map<?, ?> root = asObject(value, "document");
            Document document = new Document();
            Object data = root.get("data");
            if (data instanceof List) {
                document.setArray(true);
                for (Object item : (List<?>) data) {
                    document.getData().add(readResource(moshi, asObject(item, "resource")));
                }
            } else if (data != null) {
                document.getData().add(readResource(moshi, asObject(data, "resource")));
            }
            Object included = root.get("included");
            if (included instanceof List) {
                for (Object item : (List<?>) included) {
                    document.getIncluded().add(readResource(moshi, asObject(item, "resource")));
                }
            }
            for (Resource r : document.getData()) {
                r.setDocument(document);
            }
            for (Resource r : document.getIncluded()) {
                r.setDocument(document);
            }
            return document;
        }

        @Override
        public void toJson(JsonWriter writer, Document document) throws IOException {
            if (document == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("data");
            if (document.isArray()) {
                writer.beginArray();
                for (Resource r : document.getData()) {
                    writeResource(moshi, writer, r);
                }
                writer.endArray();
            } else if (document.getData().isEmpty()) {
                boolean serializeNulls = writer.getSerializeNulls();
                writer.setSerializeNulls(true);
                writer.nullValue();
                writer.setSerializeNulls(serializeNulls);
            } else {
                writeResource(moshi, writer, document.getData().get(0));
            }
            if (!document.getIncluded().isEmpty()) {
                writer.name("included");
                writer.beginArray();
                for (Resource r : document.getIncluded()) {
                    writeResource(moshi, writer, r);
                }
                writer.endArray();
            }
            writer.endObject();
        }
    }

    /** One resource object, outside any document. */
    private final class ResourceAdapter extends JsonAdapter<Resource> {
        private final Moshi moshi;

        ResourceAdapter(Moshi moshi) {
            this.moshi = moshi;
        }

        @Override
        public Resource fromJson(JsonReader reader) throws IOException {
            Object value = reader.readJsonValue();
            return value == null ? null : readResource(moshi, asObject(value, "resource"));
        }

        @Override
        public void toJson(JsonWriter writer, Resource value) throws IOException {
            if (value == null) {
                writer.nullValue();
            } else {
                writeResource(moshi, writer, value);
            }
        }
    }

    // ---- reading ----

    private Resource readResource(Moshi moshi, Map<?, ?> json) {
        String type = (String) json.get("type");
        Class<? extends Resource> clazz = types.get(type);
        if (clazz == null) {
            throw new JsonDataException("Unknown resource type: " + type);
        }
        Resource resource;
        try {
            Constructor<? extends Resource> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            resource = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
        resource.setId(idOf(json.get("id")));
        Map<?, ?> attributes = json.get("attributes") instanceof Map ? (Map<?, ?>) json.get("attributes") : new HashMap<>();
        Map<?, ?> relationships = json.get("relationships") instanceof Map ? (Map<?, ?>) json.get("relationships") : new HashMap<>();
        for (Field f : fields(clazz)) {
            String name = jsonName(f);
            Object value;
            if (f.getType() == HasOne.class || f.getType() == HasMany.class) {
                if (!(relationships.get(name) instanceof Map)) {
                    continue;
                }
                value = readRelationship(f.getType(), (Map<?, ?>) relationships.get(name));
            } else {
                if (!attributes.containsKey(name)) {
                    continue;
                }
                value = moshi.adapter(f.getGenericType()).fromJsonValue(attributes.get(name));
            }
            try {
                f.set(resource, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return resource;
    }

    private static Object readRelationship(Class<?> kind, Map<?, ?> relationship) {
        Object data = relationship.get("data");
        if (kind == HasOne.class) {
            if (data == null) {
                return new HasOne<>(null, null);
            }
            Map<?, ?> linkage = asObject(data, "resource identifier");
            return new HasOne<>((String) linkage.get("type"), idOf(linkage.get("id")));
        }
        HasMany<Resource> many = new HasMany<>();
        if (data instanceof List) {
            for (Object item : (List<?>) data) {
                Map<?, ?> linkage = asObject(item, "resource identifier");
                many.add((String) linkage.get("type"), idOf(linkage.get("id")));
            }
        }
        return many;
    }

    // ---- writing ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void writeResource(Moshi moshi, JsonWriter writer, Resource resource) throws IOException {
        writer.beginObject();
        writer.name("type").value(resource.getType());
        if (resource.getId() != null) {
            writer.name("id").value(resource.getId());
        }
        Map<String, Object> attributes = new LinkedHashMap<>();
        Map<String, Object> relationships = new LinkedHashMap<>();
        Map<String, Field> attributeFields = new HashMap<>();
        for (Field f : fields(resource.getClass())) {
            Object value;
            try {
                value = f.get(resource);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                continue;
            }
            if (value instanceof HasOne || value instanceof HasMany) {
                relationships.put(jsonName(f), value);
            } else {
                attributes.put(jsonName(f), value);
                attributeFields.put(jsonName(f), f);
            }
        }
        if (!attributes.isEmpty()) {
            writer.name("attributes").beginObject();
            for (Map.Entry<String, Object> e : attributes.entrySet()) {
                writer.name(e.getKey());
                JsonAdapter adapter = moshi.adapter(attributeFields.get(e.getKey()).getGenericType());
                adapter.toJson(writer, e.getValue());
            }
            writer.endObject();
        }
        if (!relationships.isEmpty()) {
            writer.name("relationships").beginObject();
            for (Map.Entry<String, Object> e : relationships.entrySet()) {
                writer.name(e.getKey()).beginObject().name("data");
                if (e.getValue() instanceof HasOne) {
                    Linkage linkage = ((HasOne<?>) e.getValue()).linkage();
                    if (linkage == null) {
                        boolean serializeNulls = writer.getSerializeNulls();
                        writer.setSerializeNulls(true);
                        writer.nullValue();
                        writer.setSerializeNulls(serializeNulls);
                    } else {
                        writeLinkage(writer, linkage);
                    }
                } else {
                    writer.beginArray();
                    for (Linkage linkage : ((HasMany<?>) e.getValue()).linkages()) {
                        writeLinkage(writer, linkage);
                    }
                    writer.endArray();
                }
                writer.endObject();
            }
            writer.endObject();
        }
        writer.endObject();
    }

    private static void writeLinkage(JsonWriter writer, Linkage linkage) throws IOException {
        writer.beginObject().name("type").value(linkage.type).name("id").value(linkage.id).endObject();
    }

    // ---- model reflection ----

    /** The subclass fields below Resource: attributes and relationships. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Resource.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String jsonName(Field f) {
        Json json = f.getAnnotation(Json.class);
        return json != null ? json.name() : f.getName();
    }

    private static Map<?, ?> asObject(Object value, String what) {
        if (!(value instanceof Map)) {
            throw new JsonDataException("Expected a JSON:API " + what + " object but was " + value);
        }
        return (Map<?, ?>) value;
    }

    /** JSON:API ids are strings; a numeric id is taken as its integer text. */
    private static String idOf(Object id) {
        if (id instanceof Double && ((Double) id) == Math.rint((Double) id)) {
            return String.valueOf(((Double) id).longValue());
        }
        return id == null ? null : String.valueOf(id);
    }
}

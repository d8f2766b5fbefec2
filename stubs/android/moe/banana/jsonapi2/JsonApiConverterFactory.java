package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for jsonapi2's Retrofit converter (moe.banana:jsonapi2 retrofit): reads a response body
 * as a JSON:API Document through the Moshi instance (which must hold a ResourceAdapterFactory) and
 * hands back the document, its primary resources as a List, or its single primary resource,
 * whichever the service method returns.
 */
public final class JsonApiConverterFactory extends Converter.Factory {
    private final Moshi moshi;

    private JsonApiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public static JsonApiConverterFactory create(Moshi moshi) {
        return new JsonApiConverterFactory(moshi);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = Types.getRawType(type);
        JsonAdapter<Document> adapter = moshi.adapter(Document.class);
        if (Document.class.isAssignableFrom(raw)) {
            return body -> parse(adapter, body);
        }
        if (Resource.class.isAssignableFrom(raw)) {
            return body -> {
                Document document = parse(adapter, body);
                return document == null || document.getData().isEmpty() ? null : document.getData().get(0);
            };
        }
        if (Collection.class.isAssignableFrom(raw) && type instanceof ParameterizedType
                && Resource.class.isAssignableFrom(Types.getRawType(((ParameterizedType) type).getActualTypeArguments()[0]))) {
            return body -> {
                Document document = parse(adapter, body);
                return document == null ? new ArrayList<>() : new ArrayList<>(document.getData());
            };
        }
        return null;
    }

    private static Document parse(JsonAdapter<Document> adapter, ResponseBody body) throws java.io.IOException {
        try {
            return adapter.fromJson(body.source());
        } finally {
            body.close();
        }
    }
}

package moe.banana.jsonapi2;

import java.io.Serializable;

/**
 * Stand-in for jsonapi2's Resource (moe.banana:jsonapi2): a JSON:API resource object. The
 * subclass's own fields are its attributes, and its HasOne/HasMany fields its relationships; a
 * parsed resource keeps the Document it came from, against which relationships are resolved.
 */
public abstract class Resource implements Serializable {
    private String type;
    private String id;
    private Document document;

    public Resource() {
        JsonApi annotation = getClass().getAnnotation(JsonApi.class);
        if (annotation != null) {
            type = annotation.type();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }
}

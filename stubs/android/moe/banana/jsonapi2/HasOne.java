package moe.banana.jsonapi2;

import java.io.Serializable;

/**
 * Stand-in for jsonapi2's HasOne (moe.banana:jsonapi2): a to-one relationship, holding the linked
 * resource's identifier (or none, for "data": null).
 */
public class HasOne<T extends Resource> implements Serializable {
    private final Linkage linkage;

    public HasOne(String type, String id) {
        this.linkage = type == null ? null : new Linkage(type, id);
    }

    /** The linked resource if the document holds it; null when unlinked or not included. */
    @SuppressWarnings("unchecked")
    public T get(Document document) {
        if (linkage == null) {
            return null;
        }
        return (T) document.find(linkage.type, linkage.id);
    }

    Linkage linkage() {
        return linkage;
    }
}

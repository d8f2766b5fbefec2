package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for jsonapi2's HasMany (moe.banana:jsonapi2): a to-many relationship, holding the
 * linked resources' identifiers in order.
 */
public class HasMany<T extends Resource> implements Serializable {
    private final List<Linkage> linkages = new ArrayList<>();

    public HasMany() {
    }

    public void add(String type, String id) {
        linkages.add(new Linkage(type, id));
    }

    /** The linked resources that the document holds, in link order. */
    @SuppressWarnings("unchecked")
    public List<T> get(Document document) {
        List<T> result = new ArrayList<>();
        for (Linkage l : linkages) {
            Resource r = document.find(l.type, l.id);
            if (r != null) {
                result.add((T) r);
            }
        }
        return result;
    }

    List<Linkage> linkages() {
        return linkages;
    }
}

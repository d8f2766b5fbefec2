package moe.banana.jsonapi2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for jsonapi2's Document (moe.banana:jsonapi2): a JSON:API top-level document, its
 * primary data (one resource or an array of them) and its included resources.
 */
public class Document implements Serializable {
    private final List<Resource> data = new ArrayList<>();
    private final List<Resource> included = new ArrayList<>();
    private boolean array;

    public Document() {
    }

    public List<Resource> getData() {
        return data;
    }

    public List<Resource> getIncluded() {
        return included;
    }

    /** Whether "data" is an array rather than a single resource. */
    public boolean isArray() {
        return array;
    }

    public void setArray(boolean array) {
        this.array = array;
    }

    /** The resource of this document, primary or included, with the given type and id; or null. */
    public Resource find(String type, String id) {
        for (Resource r : data) {
            if (type.equals(r.getType()) && id.equals(r.getId())) {
                return r;
            }
        }
        for (Resource r : included) {
            if (type.equals(r.getType()) && id.equals(r.getId())) {
                return r;
            }
        }
        return null;
    }
}

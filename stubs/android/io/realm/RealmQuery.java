package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for RealmQuery (io.realm:realm-android): conditions and an order on one model class,
 * evaluated against the in-memory store by reading the model's fields.
 */
public class RealmQuery<E extends RealmObject> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> equalFields = new ArrayList<>();
    private final List<Object> equalValues = new ArrayList<>();
    private Field sortField;
    private Sort sortOrder;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        equalFields.add(RealmStore.field(clazz, fieldName));
        equalValues.add(value);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = RealmStore.field(clazz, fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    /**
     * The result list is built once here, so unlike Realm's live RealmResults it never changes
     * after later writes, and nothing checks that the Realm is still open, which Realm does.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmObject o : store.all(clazz)) {
            if (matches(o)) {
                found.add((E) o);
            }
        }
        if (sortField != null) {
            // Nulls come first in ascending order.
            Comparator<E> order = Comparator.comparing(o -> (Comparable<Object>) RealmStore.read(sortField, o),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            found.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return new RealmResults<>(store, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(RealmObject o) {
        for (int i = 0; i < equalFields.size(); i++) {
            if (!Objects.equals(RealmStore.read(equalFields.get(i), o), equalValues.get(i))) {
                return false;
            }
        }
        return true;
    }
}

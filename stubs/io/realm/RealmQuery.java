// Stand-in for Realm (io.realm): a query over one class's rows in a store. Conditions are checked
// against the rows' fields (read by reflection) when findFirst/findAll run; the stored objects
// themselves are returned.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final ObjectStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(ObjectStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /** Keeps rows whose field equals value; an unknown field throws IllegalArgumentException. */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A field of any type is taken, and a non-String field never equals the value, so no row
        // matches, whereas Realm throws IllegalArgumentException for such a type mismatch.
        fields.add(ObjectStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    public E findFirst() {
        for (E row : store.rows(clazz)) {
            if (matches(row)) {
                return row;
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E row : store.rows(clazz)) {
            if (matches(row)) {
                found.add(row);
            }
        }
        return new RealmResults<>(clazz, found);
    }

    private boolean matches(E row) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(ObjectStore.get(fields.get(i), row), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}

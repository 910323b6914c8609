// Stand-in for Realm (io.realm): base class of stored entities. An object is managed while it is a
// row of a store (see ObjectStore).
package io.realm;

public abstract class RealmObject {

    /** The store holding this object as a row; null while unmanaged. Not saved. */
    transient ObjectStore realmStore;

    /** Removes this row from its store; objects it links to stay. Only inside a transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object is not managed by a Realm, so it cannot be removed");
        }
        realmStore.checkInTransaction();
        realmStore.remove(this);
    }
}

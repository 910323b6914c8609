// Stand-in for Realm (io.realm): the order RealmResults.sort arranges rows in.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}

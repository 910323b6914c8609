// Stand-in for Realm (io.realm): the list type of entity fields; a plain list of objects. Objects in
// it enter the store with their owner.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}

package io.realm;

/**
 * Stand-in for Realm's Sort (io.realm:realm-android): the order RealmQuery.sort puts results in.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}

package io.realm.internal;

/**
 * Stand-in for Realm's generated-proxy marker (io.realm:realm-android). The in-memory Realm of this
 * folder keeps the model classes themselves, never proxies, so no class implements it; the models
 * only test for it.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

package io.realm;

/**
 * Stand-in for RealmConfiguration (io.realm:realm-android). It names the in-memory store a Realm
 * opens; configurations with the same file name share one store.
 */
public class RealmConfiguration {
    static final String DEFAULT_NAME = "default.realm";

    private final String realmFileName;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.name;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    String getRealmFileName() {
        return realmFileName;
    }

    /**
     * The store lives only in memory, so a schema never has to be migrated; the flag is only kept.
     */
    boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private String name = DEFAULT_NAME;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

// Stand-in for Realm (io.realm): names the store a Realm opens; the name is also the name of the
// file the store is saved to in the app's files folder. The schema version is kept, not used.
package io.realm;

public class RealmConfiguration {

    final String name;
    final long schemaVersion;

    private RealmConfiguration(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;

        public Builder() {
        }

        public Builder name(String filename) {
            // There is no check here, whereas Realm throws IllegalArgumentException for a null or
            // empty name.
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, schemaVersion);
        }
    }
}

// Stand-in for Realm's RealmConfiguration, whose native library cannot load on a JVM. Each
// configuration owns one store, shared by every Realm opened with it.
package io.realm;

public class RealmConfiguration {
    final String name;
    final boolean allowWritesOnUiThread;
    final String assetFile;
    Realm.Store store;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.allowWritesOnUiThread = builder.allowWritesOnUiThread;
        this.assetFile = builder.assetFile;
    }

    public boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    public static class Builder {
        private String name = "default.realm";
        private boolean allowWritesOnUiThread;
        private String assetFile;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        /**
         * Ignores the version; Realm records it and checks it when opening the file.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /** The asset copied as the initial store when no file exists yet. */
        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

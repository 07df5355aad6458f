// Stand-in for Firebase Auth's ActionCodeSettings (not served here): where an email sign-in link leads.
package com.google.firebase.auth;

public class ActionCodeSettings {
    private final String url;

    private ActionCodeSettings(String url) {
        this.url = url;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        private String url;

        private Builder() {}

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * The flag is dropped here, unlike Firebase Auth's builder, which keeps it in the built
         * settings.
         */
        public Builder setHandleCodeInApp(boolean status) {
            return this;
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            return this;
        }

        public ActionCodeSettings build() {
            return new ActionCodeSettings(url);
        }
    }
}

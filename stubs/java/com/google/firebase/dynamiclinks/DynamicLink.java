// Stand-in for Firebase Dynamic Links (not served here): a link and the builders the app calls.
// The long link is <domain prefix>/?link=<link>&<parameters>; the short link is the domain prefix
// plus a short hash of the long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class DynamicLink {

    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class Builder {

        private final Uri.Builder query = new Uri.Builder();
        private String domainUriPrefix = "";

        Builder() {
        }

        public Builder setLink(Uri link) {
            query.appendQueryParameter("link", link.toString());
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /**
         * Only amv is written here, while Firebase's Android parameters also put the app's package
         * name into the long link as apn, so long links built by this stub carry no apn.
         */
        public Builder setAndroidParameters(AndroidParameters parameters) {
            return add("amv", String.valueOf(parameters.minimumVersion));
        }

        public Builder setIosParameters(IosParameters parameters) {
            return add("ibi", parameters.bundleId).add("isi", parameters.appStoreId).add("imv", parameters.minimumVersion);
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            return add("st", parameters.title).add("sd", parameters.description)
                    .add("si", parameters.imageUrl == null ? null : parameters.imageUrl.toString());
        }

        private Builder add(String key, String value) {
            if (value != null && value.length() > 0)
                query.appendQueryParameter(key, value);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            return new DynamicLink(Uri.parse(domainUriPrefix + "/" + query.build()));
        }

        /**
         * Unlike Firebase, which sends the long link to its server to be shortened and can fail,
         * this stub makes the short link on the device and returns a Task that has already
         * succeeded, so a failure listener is never reached.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            String longLink = buildDynamicLink().getUri().toString();
            Uri shortLink = Uri.parse(domainUriPrefix + "/" + Integer.toString(longLink.hashCode() & 0x7fffffff, 36));
            TaskCompletionSource<ShortDynamicLink> source = new TaskCompletionSource<>();
            source.setResult(new ShortDynamicLink(shortLink, shortLink.buildUpon().appendQueryParameter("d", "1").build()));
            return source.getTask();
        }
    }

    public static class AndroidParameters {

        final int minimumVersion;

        AndroidParameters(int minimumVersion) {
            this.minimumVersion = minimumVersion;
        }

        public static class Builder {

            private int minimumVersion;

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(minimumVersion);
            }
        }
    }

    public static class IosParameters {

        final String bundleId, appStoreId, minimumVersion;

        IosParameters(String bundleId, String appStoreId, String minimumVersion) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
            this.minimumVersion = minimumVersion;
        }

        public static class Builder {

            private final String bundleId;
            private String appStoreId, minimumVersion;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId, minimumVersion);
            }
        }
    }

    public static class SocialMetaTagParameters {

        final String title, description;
        final Uri imageUrl;

        SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static class Builder {

            private String title, description;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, description, imageUrl);
            }
        }
    }
}

/*
 * Keeps three tags and copies them in toBuilder; unlike the SDK class, it has no getters or test
 * device ids.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's request configuration: the tags that the app sets.
 */
public final class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;
    public static final String MAX_AD_CONTENT_RATING_G = "G";

    private final Builder values;

    private RequestConfiguration(Builder values) {
        this.values = values;
    }

    public Builder toBuilder() {
        return new Builder()
                .setTagForChildDirectedTreatment(values.childDirected)
                .setTagForUnderAgeOfConsent(values.underAgeOfConsent)
                .setMaxAdContentRating(values.maxAdContentRating);
    }

    public static final class Builder {
        private int childDirected = -1;
        private int underAgeOfConsent = -1;
        private String maxAdContentRating = "";

        public Builder setTagForChildDirectedTreatment(int tag) {
            childDirected = tag;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            underAgeOfConsent = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}

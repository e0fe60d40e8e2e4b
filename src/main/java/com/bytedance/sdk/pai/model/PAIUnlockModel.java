/*
 * Holds an unlock record that can only be made through its Builder, because the constructor is
 * private. The unlock type is fixed when the Builder is created, and the order id may be added
 * before build() copies both values into a new, unchangeable model.
 */
package com.bytedance.sdk.pai.model;

/** How a chat was unlocked (type) and the host's order id for it. */
public class PAIUnlockModel {
    private final String unlockType;
    private final String mediaConsumeId;

    private PAIUnlockModel(Builder builder) {
        unlockType = builder.unlockType;
        mediaConsumeId = builder.mediaConsumeId;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public String getMediaConsumeId() {
        return mediaConsumeId;
    }

    public static class Builder {
        private final String unlockType;
        private String mediaConsumeId;

        public Builder(String unlockType) {
            this.unlockType = unlockType;
        }

        public Builder mediaConsumeId(String id) {
            this.mediaConsumeId = id;
            return this;
        }

        /**
         * Each call makes a new model from the Builder's current values, so one Builder can
         * produce several models.
         */
        public PAIUnlockModel build() {
            return new PAIUnlockModel(this);
        }
    }
}

package com.bytedance.sdk.pai.model.ad;

import java.util.ArrayList;
import java.util.List;

/** A request for one target ad: its slot, the host app, the user, and the query it answers. */
public class PAIAdRequest {
    /**
     * All fields are public and start at Java defaults (null, 0 or false) until the caller sets
     * them.
     */
    public String uid;
    public Adslot adslot;
    public App app;
    public User user;
    public String query;

    /** Where the ad goes and what it may be. */
    public static class Adslot {
        public String id;
        public long adType;
        public long pos;
        /**
         * Starts empty rather than null, so sizes can be added directly. The other lists here
         * start null.
         */
        public List<AcceptedSize> acceptedSize = new ArrayList<>();
        public boolean isSupportDp;
        public boolean isSupportUlink;
        public boolean isFilterUnlistedPackage;
        public List<Integer> acceptedInteractionType;
        public long minimumCpm;
        public int adCount;
        public int videoMinDuration;
        public int videoMaxDuration;
        public List<String> supportPkg;
    }

    /** A creative type with the size the slot takes it in. */
    public static class AcceptedSize {
        public int creativeType;
        public int width;
        public int height;
    }

    public static class App {
        public String version;
        public boolean isPaidApp;
        public int personalAdsType;
    }

    public static class User {
        public int gender;
        public int age;
        public String keywords;
    }
}

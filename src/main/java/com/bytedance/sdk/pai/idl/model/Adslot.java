package com.bytedance.sdk.pai.idl.model;

import java.util.List;

/** The ad slot of a target ad request, as the ad SDK takes it. */
public class Adslot {
    /**
     * Unset fields keep Java defaults of 0, false or null, and the lists are not created.
     */
    public String id;
    public int adtype;
    public int pos;
    public List<AcceptedSize> acceptedSize;
    public boolean isSupportDpl;
    public boolean isSupportUlink;
    public boolean isFilterUnlistedPackage;
    public List<Integer> acceptedInteractionType;
    public long minimumCpm;
    public int adCount;
    public int videoMinDuration;
    public int videoMaxDuration;
    public List<String> supportPackage;
}

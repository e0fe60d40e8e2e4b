/*
 * Stand-in for the target ad SDK (com.pangrowth.ad, not served by any registry here): a query for
 * one ad, in the bot SDK's request beans.
 */
package com.pangrowth.ad.model;

import com.bytedance.sdk.pai.idl.model.Adslot;
import com.bytedance.sdk.pai.idl.model.App;
import com.bytedance.sdk.pai.idl.model.User;

public class TargetAdRequest {
    public String uid;
    public App app;
    public Adslot adslot;
    public User user;
    public String query;
}

package com.bytedance.sdk.pai.idl.model;

/** The user in a target ad request. */
public class User {
    /**
     * These are ints, so an unknown gender or age is sent as 0.
     */
    public int gender;
    public int age;
    public String keywords;
}

package com.bytedance.sdk.pai.model;

import java.util.List;

/** The drawn images' addresses. */
public class PAIText2ImageCompletionsModel {
    /**
     * Public and null until filled, so readers must allow for a missing list.
     */
    public List<String> imageUrls;
}

package com.bytedance.sdk.pai.model;

import java.util.List;

/** The drawing styles on offer. */
public class PAIText2ImageStyleListModel {
    /**
     * Null until set, so callers must check it before iterating.
     */
    public List<PAIText2ImageStyleDetailModel> styles;
}

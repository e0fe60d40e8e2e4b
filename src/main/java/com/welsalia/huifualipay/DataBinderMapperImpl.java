package com.welsalia.huifualipay;

/** Binding mapper of this module, which has no binding layouts in this app: it maps nothing */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}

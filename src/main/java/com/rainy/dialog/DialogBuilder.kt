package com.rainy.dialog

/** Builds a [CommonBindDialog] set up by [config]; nothing is shown until its show(activity). */
object DialogBuilder {

    /**
     * Each call makes a new dialog, and config runs once before build returns.
     */
    @JvmStatic
    fun build(config: (CommonBindDialog) -> Unit): CommonBindDialog =
        CommonBindDialog().apply(config)
}

/*
 * Generic list view model over T; it adds nothing to AhzyListViewModel.
 */
package com.galvovia.theaifittingroom.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyListViewModel

abstract class MYBaseListViewModel<T>(
    app: Application,
) : AhzyListViewModel<T>(app)

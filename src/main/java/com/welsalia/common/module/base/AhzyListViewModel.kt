package com.welsalia.common.module.base

import android.app.Application
import com.welsalia.base.arch.list.BaseListViewModel

/** The base of the common module's list view models */
abstract class AhzyListViewModel<T>(app: Application) : BaseListViewModel<T>(app)

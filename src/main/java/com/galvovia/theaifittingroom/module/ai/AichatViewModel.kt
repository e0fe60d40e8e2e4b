/*
 * Adds no members of its own; AichatFragment gets it through Koin's viewModel() delegate.
 */
package com.galvovia.theaifittingroom.module.ai

import android.app.Application
import com.galvovia.theaifittingroom.module.base.MYBaseViewModel

class AichatViewModel(app: Application): MYBaseViewModel(app)

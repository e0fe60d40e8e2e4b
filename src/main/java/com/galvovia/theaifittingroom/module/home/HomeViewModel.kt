/*
 * Adds nothing to MYBaseViewModel; it only passes the Application through.
 */
package com.galvovia.theaifittingroom.module.home

import android.app.Application
import com.galvovia.theaifittingroom.module.base.MYBaseViewModel

class HomeViewModel(app: Application) : MYBaseViewModel(app) {

}

/*
 * Adapts a SaveClickAction to a plain () -> Unit, so it can be passed where a no-argument function
 * is expected; invoke only forwards the call.
 */
package com.galvovia.theaifittingroom.module.base

import com.galvovia.theaifittingroom.module.home.closet.save.SaveClickAction

class SaveActionWrapper(
    private val action: SaveClickAction
) : () -> Unit {
    override fun invoke() = action.invoke()
}

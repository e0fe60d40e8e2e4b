/*
 * Shared function object that does nothing when invoked, for callbacks that need no action.
 */
package com.galvovia.theaifittingroom.module.home.closet

object NoOpUnitAction : () -> Unit {
    override fun invoke(){
    }
}

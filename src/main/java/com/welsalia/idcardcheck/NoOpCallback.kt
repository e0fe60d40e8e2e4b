/*
 * Provides one shared callback whose invocation does nothing and returns Unit.
 */
package com.welsalia.idcardcheck

object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}

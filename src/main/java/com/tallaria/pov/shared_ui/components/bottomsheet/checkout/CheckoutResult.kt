/*
 * Three checkout outcomes; only Failure carries its cause.
 */
package com.tallaria.pov.shared_ui.components.bottomsheet.checkout

sealed interface CheckoutResult {
	data object Success : CheckoutResult
	data object Canceled : CheckoutResult
	data class Failure(val cause: Throwable) : CheckoutResult
}

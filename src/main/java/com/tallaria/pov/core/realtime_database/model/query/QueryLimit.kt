package com.tallaria.pov.core.realtime_database.model.query

/**
 * How many children a query keeps: all, the first n or the last n of its order.
 */
sealed interface QueryLimit {
    data object None : QueryLimit
    data class First(val value: Int) : QueryLimit
    data class Last(val value: Int) : QueryLimit
}

/*
 * Counts leaf elements, recursing into nested arrays and iterables; for example, [1, [2, 3], []]
 * gives 3.
 */
package com.ixvitec.app.helper.utility

fun <T> Array<T>.getDeepCount(): Int {
    return sumBy { if (it is Array<*>) it.getDeepCount() else if (it is Iterable<*>) it.getDeepCount() else 1 }
}

fun <T> Iterable<T>.getDeepCount(): Int {
    return sumBy { if (it is Iterable<*>) it.getDeepCount() else if (it is Array<*>) it.getDeepCount() else 1 }
}

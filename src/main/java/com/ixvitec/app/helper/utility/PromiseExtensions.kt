/*
 * Turns CompletableFuture into a small promise vocabulary, so callers can chain async work,
 * data-store writes, UI-thread callbacks and error handling. Most chaining helpers use the Async
 * stage variants, so each step runs on the default executor rather than on the thread that
 * finished the previous stage. The UI helpers go through App.nav and skip their action when nav is
 * null or finishing, while the chain still goes on.
 */
package com.ixvitec.app.helper.utility

import com.ixvitec.app.helper.App
import com.ixvitec.app.helper.model.data.stores.DataStore
import com.ixvitec.app.helper.model.error.createXOOError
import java.util.Collections
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage

/**
 * The list variants pass cleanDataStore through, which defaults to false; the single-item variants
 * take no such flag.
 */
fun <T>CompletableFuture<List<T>>.store(dataStore: DataStore<T>, cleanDataStore: Boolean = false) :CompletableFuture<List<T>> =PromiseUtils.Store(this, dataStore, cleanDataStore)
fun <T>CompletableFuture<List<T>>.storeVoid(dataStore: DataStore<T>, cleanDataStore: Boolean = false) :CompletableFuture<Void?> =PromiseUtils.StoreVoid(this, dataStore, cleanDataStore)
fun <T>CompletableFuture<T>.storeOne(dataStore: DataStore<T>) :CompletableFuture<T> = PromiseUtils.StoreOne(this, dataStore)
fun <T>CompletableFuture<T>.storeOneVoid(dataStore: DataStore<T>) :CompletableFuture<Void?> = PromiseUtils.StoreOneVoid(this, dataStore)

fun <T> CompletableFuture<T>.deleteOne(dataStore: DataStore<T>) :CompletableFuture<T> = PromiseUtils.DeleteOne(this, dataStore)
fun <T> CompletableFuture<T>.deleteOneVoid(dataStore: DataStore<T>) :CompletableFuture<Void?> = PromiseUtils.DeleteOneVoid(this, dataStore)

/**
 * These overloads take the item explicitly, so the upstream value type T can differ from the
 * store's type U.
 */
fun <T, U> CompletableFuture<T>.deleteOne(dataStore: DataStore<U>, item: U) :CompletableFuture<U> = PromiseUtils.DeleteOne(this, dataStore, item)
fun <T, U> CompletableFuture<T>.deleteOneVoid(dataStore: DataStore<U>, item: U) :CompletableFuture<Void?> = PromiseUtils.DeleteOneVoid(this, dataStore, item)

fun <T, U> CompletableFuture<T>.then(action: (T) -> U): CompletableFuture<U>  {
    return thenApplyAsync() { action(it) }
}

fun <T, U>CompletableFuture<T>.thenDrop(action: () -> U?): CompletableFuture<U?> {
    return thenApplyAsync() { action() }
}

fun <T> CompletableFuture<T>.thenVoid(): CompletableFuture<Void?> {
    return thenAcceptAsync() {  }
}

fun <T, U> CompletableFuture<T>.thenVoid(action: (T) -> U?): CompletableFuture<Void?> {
    return thenAcceptAsync() { action(it) }
}

fun <T> CompletableFuture<T>.thenTrue() = then { true }

fun <T,U> CompletableFuture<T>.thenPromise(fn: (T?) -> CompletionStage<U?>?): CompletableFuture<U?> {
    return thenComposeAsync(fn)
}

/**
 * The action is posted, not awaited: the stage completes with the same value once the post is
 * made, possibly before the action runs.
 */
fun <T> CompletableFuture<T>.thenUI(action: (T) -> Unit): CompletableFuture<T> {
    return then {
        val nav = App.nav
        if (nav == null || nav.isFinishing()) {
            return@then it
        }
        nav.runOnUiThread { action(it) }
        it
    }
}

fun <T> CompletableFuture<T>.thenUIVoid(action: (T) -> Unit): CompletableFuture<Void?> {
    return thenVoid {
        val nav = App.nav
        if (nav == null || nav.isFinishing()) {
            return@thenVoid
        }
        nav.runOnUiThread { action(it) }
    }
}


/**
 * Whichever of this future and the timeout future settles first decides the result; the slower one
 * is not cancelled.
 */
fun <T> CompletableFuture<T>.withTimeout(timeoutMillis: Long = PromiseUtils.DEFAULT_TIMEOUT): CompletableFuture<T> {
    val to = PromiseUtils.CreateTimeout<T>(timeoutMillis)
    return applyToEither(to){it}
}

fun <T> CompletableFuture<T>.always(action: () -> Unit): CompletableFuture<T> {
    // Runs on success and on failure alike, and the returned future keeps the original value or
    // exception.
    return whenComplete { a, b ->
        val nav = App.nav
        if (nav == null || nav.isFinishing()) {
            return@whenComplete
        }
        nav.runOnUiThread { action() }
    }
}

fun <T> CompletableFuture<T>.catchUI(action: (Throwable) -> Unit): CompletableFuture<T?> {
    // A failure becomes a null result, so later stages see success; this also happens when the UI
    // is gone and the action is skipped.
    return exceptionally { e ->
        val nav = App.nav
        if (nav == null || nav.isFinishing()) {
            return@exceptionally null
        }
        nav.runOnUiThread { action(e) }
        null
    }
}

fun <T>CompletableFuture<T>.catchXOOError(show: Boolean = false) = catchUI {
    val err = it.createXOOError()
    if (show) {
        err.logAndPresent()
    } else {
        err.log()
    }
}

fun <T,U> T.promiseFR(action: ((res: U) -> Unit, err: (err: Throwable) -> Unit) -> Unit): CompletableFuture<U> {
    val cp = CompletableFuture<U>()
    promise {
        // Only the first callback call settles the future; later calls are ignored. A throw
        // before either callback settles it too.
        try {
            action({ cp.complete(it) }, { cp.completeExceptionally(it) })
        } catch (e: Throwable) {
            cp.completeExceptionally(e)
        }
    }
    return cp
}

/**
 * A throw from action completes the returned future exceptionally.
 */
fun <T, U> T.promise(action: () -> U): CompletableFuture<U> {
    return CompletableFuture.supplyAsync() { action() }
}


/**
 * Awaits all @cfs promises and returns a list of all results in the order they resolved.
 *
 * @param cfs All CompletableFuture
 * @return Returns a promise of a list
 */
fun <T,U>T.promiseAll(vararg cfs: CompletableFuture<U>): CompletableFuture<List<U>> {
    // Synchronized because the add callbacks can run at the same time on pool threads.
    var list = Collections.synchronizedList(mutableListOf<U>())
    val added = cfs.map { cf ->
        cf.then {
            list.add(it)
        }
    }

    // Waits on the added futures, not on cfs, so every add has finished before the snapshot. For
    // example, if B settles before A, the list is [b, a]. One failure fails the whole result, and
    // with no arguments an empty list comes back at once.
    return CompletableFuture.allOf(*added.toTypedArray()).then { list.toList() }
}

fun <T>T.promiseAllVoid(vararg cfs: CompletableFuture<*>): CompletableFuture<Void?> {
    return CompletableFuture.allOf(*cfs)
}

/**
 * Settles with whichever future finishes first, whether with a value or an exception.
 */
fun <T>T.promiseAny(vararg cfs: CompletableFuture<*>): CompletableFuture<Any> {
    return CompletableFuture.anyOf(*cfs)
}

package com.ixvitec.app.helper.utility

import com.ixvitec.app.helper.model.data.stores.DataStore
import com.ixvitec.app.helper.model.error.XOOGeneralError
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PromiseUtils {

    companion object {

        /**
         * 10000 is 10 seconds when it is passed to CreateTimeout, which takes milliseconds.
         */
        val DEFAULT_TIMEOUT: Long = 10000
        /**
         * One thread runs every scheduled timeout, so the callbacks run one after another.
         */
        val POOL_COMMON = ScheduledThreadPoolExecutor(1)

        /**
         * One shared future that is already complete. It is created on first use.
         */
        val VOID_PROMISE : CompletableFuture<Void?> by lazy {
            val future = CompletableFuture<Void?>()
            future.complete(null)
            future
        }

        fun<T> CreateFail(message: String) : CompletableFuture<T> {
            return promise { throw XOOGeneralError(message) }
        }

        fun<T> CreateSuccess(result: T) : CompletableFuture<T> {
            return promise { result }
        }

        /**
         * The returned future is only completed exceptionally, with a TimeoutException, after
         * timeout milliseconds. Nothing here ever completes it normally.
         */
        fun<T> CreateTimeout(timeout : Long) : CompletableFuture<T> {
            val future = CompletableFuture<T>()
            POOL_COMMON.schedule(Runnable {
                val e1 = TimeoutException(this.toString())
                future.completeExceptionally(e1)
            }, timeout, TimeUnit.MILLISECONDS)
            return future
        }

        /**
         * This method will take a completable future that resolves with a list of entities, store the entities
         * in the [DataStore] specified by the [dataStore] parameter and then resolve after this is completed.
         * If [cleanDataStore] is true the data store will be cleared before the entities are added.
         */
        fun<T> Store(promise: CompletableFuture<List<T>>, dataStore: DataStore<T>, cleanDataStore: Boolean = false) : CompletableFuture<List<T>> {
            // deleteAll runs before store, so with cleanDataStore the store ends up holding only
            // items. If deleteAll throws, store is not reached.
            return promise.then { items ->
                if(cleanDataStore) {
                    dataStore.deleteAll()
                }
                dataStore.store(items)
                // Passes the same list on, so later stages see the stored items.
                items
            }
        }

        /**
         * This method will take a completable future that resolves with a list of entities, store the entities
         * in the [DataStore] specified by the [dataStore] parameter and then resolve after this is completed.
         * If [cleanDataStore] is true the data store will be cleared before the entities are added.
         */
        @Suppress("unused")
        fun<T> StoreVoid(promise: CompletableFuture<List<T>>, dataStore: DataStore<T>, cleanDataStore: Boolean = false) : CompletableFuture<Void?> {
            // Same storing as Store. Only the result type changes.
            return Store(promise, dataStore, cleanDataStore).thenVoid()
        }

        /**
         * This method will take a completable future that resolves with an entity, store the entity
         * in the [DataStore] specified by the [dataStore] parameter and then resolve after this is completed.
         */
        fun<T> StoreOne(promise: CompletableFuture<T>, dataStore: DataStore<T>) : CompletableFuture<T> {
            return promise.then { item ->
                dataStore.store(item)
                item
            }
        }

        /**
         * This method will take a completable future that resolves with an entity, store the entity
         * in the [DataStore] specified by the [dataStore] parameter and then resolve after this is completed.
         */
        @Suppress("unused")
        fun<T> StoreOneVoid(promise: CompletableFuture<T>, dataStore: DataStore<T>) : CompletableFuture<Void?> {
            return StoreOne(promise, dataStore).thenVoid()
        }

        /**
         * This method will delete an entity from the [DataStore] specified by the [dataStore]
         * parameter.  If the delete is successful the resulting promise will
         * resolve with the input promise result.
         */
        fun<T> DeleteOne(promise: CompletableFuture<T>, dataStore: DataStore<T>) : CompletableFuture<T> {
            // Deletes the value the input promise produced and passes it on.
            return promise.then { item ->
                dataStore.delete(item)
                item
            }
        }

        /**
         * This method will delete an entity from the [DataStore] specified by the [dataStore]
         * parameter.  If the delete is successful the resulting promise will
         * resolve.
         */
        fun<T> DeleteOneVoid(promise: CompletableFuture<T>, dataStore: DataStore<T>) : CompletableFuture<Void?> {
            return DeleteOne(promise, dataStore).thenVoid()
        }

        /**
         * This method will delete [item] from the [DataStore] specified by the [dataStore]
         * parameter once the input promise resolves.  If the delete is successful the resulting
         * promise will resolve with [item].
         */
        @Suppress("unused")
        fun<T, U> DeleteOne(promise: CompletableFuture<T>, dataStore: DataStore<U>, item: U) : CompletableFuture<U> {
            // The input result is ignored. Its completion only triggers deleting item, which may
            // differ in type from T.
            return promise.then {
                dataStore.delete(item)
                item
            }
        }

        /**
         * This method will delete [item] from the [DataStore] specified by the [dataStore]
         * parameter once the input promise resolves.  If the delete is successful the resulting
         * promise will resolve.
         */
        @Suppress("unused")
        fun<T, U> DeleteOneVoid(promise: CompletableFuture<T>, dataStore: DataStore<U>, item: U) : CompletableFuture<Void?> {
            return DeleteOne(promise, dataStore, item).thenVoid()
        }
    }
}

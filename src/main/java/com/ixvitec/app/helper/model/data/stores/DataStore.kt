/*
 * Holds objects in memory like DataCache, but works out each key with the getId function given at
 * construction. Because of that, store and delete take the objects themselves. Null arguments,
 * whether a whole collection or a single item, are skipped without error.
 */
package com.ixvitec.app.helper.model.data.stores

class DataStore<T : Any?>(getId: (T) -> String) {
    private val getId: (T) -> String = getId
    private val objects = mutableMapOf<String, T>()

    operator fun get(id: String): T? {
        return this.objects[id]
    }

    /**
     * Returns a new list, so adding to or removing from it leaves the store unchanged.
     */
    fun getAll(): MutableList<T> {
        return this.objects.values.toMutableList()
    }

    fun store(o: T?) {
        if (o != null) {
            // An object whose getId result matches a stored one replaces it, so storing the same
            // list twice keeps one entry per id.
            this.objects[this.getId(o)] = o
        }
    }

    fun store(os: Array<T>?) {
        if (os != null) {
            for (o in os) {
                this.store(o)
            }
        }
    }

    fun store(os: Iterable<T>?) {
        if (os != null) {
            for (o in os) {
                this.store(o)
            }
        }
    }

    fun delete(o: T?) {
        if (o != null) {
            this.delete(this.getId(o))
        }
    }

    fun delete(os: Array<T>?) {
        if (os != null) {
            for (o in os) {
                this.delete(o)
            }
        }
    }

    fun delete(id: String) {
        this.objects.remove(id)
    }

    fun deleteAll() {
        this.objects.clear()
    }
}

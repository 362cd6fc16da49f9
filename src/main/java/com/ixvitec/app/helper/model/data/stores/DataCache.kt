/*
 * Holds objects in memory in a map keyed by ids that the caller supplies. Storing under an
 * existing id replaces the old object.
 */
package com.ixvitec.app.helper.model.data.stores

class DataCache<T> {
    private var objects = mutableMapOf<String, T>()

    operator fun get(id: String): T? {
        return this.objects[id]
    }

    fun getAll(): List<T> {
        return this.objects.values.toList()
    }

    fun store(o: T, id: String) {
        this.objects[id] = o
    }

    /**
     * Items and ids are paired by index. Extra ids are ignored, and a shorter ids list throws
     * IndexOutOfBoundsException partway through, leaving the earlier pairs stored.
     */
    fun store(os: List<T>, ids: List<String>) {
        for (i in os.indices) {
            this.store(os[i], ids[i])
        }
    }

    fun delete(ids: List<String>) {
        for (id in ids) {
            this.delete(id)
        }
    }

    fun delete(id: String) {
        this.objects.remove(id)
    }

    fun deleteAll() {
        this.objects.clear()
    }
}

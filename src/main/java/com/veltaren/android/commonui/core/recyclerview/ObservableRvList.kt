/*
 * Observable, read-only list backed by a persistent list. Reads go to the current snapshot. Each
 * mutation builds a new snapshot and passes it to setValues, which swaps it in and notifies
 * data-binding observers. Java serialization writes a plain ArrayList copy and restores it through
 * setValues.
 */
package com.veltaren.android.commonui.core.recyclerview

import androidx.databinding.BaseObservable
import com.veltaren.android.mycourses.MyCourseModel
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

class ObservableRvList<T>(values: PersistentList<T>) : BaseObservable(), Serializable, ImmutableList<T> {

    private var _value: PersistentList<T> = values

    constructor(values: List<T>) : this(values.toPersistentList())

    constructor() : this(persistentListOf())

    override val size: Int
        get() = _value.size

    override fun isEmpty() = _value.isEmpty()

    override fun contains(element: T) = _value.contains(element)

    override fun containsAll(elements: Collection<T>) = _value.containsAll(elements)

    override fun get(index: Int) = _value[index]

    override fun indexOf(element: T) = _value.indexOf(element)

    override fun lastIndexOf(element: T) = _value.lastIndexOf(element)

    override fun iterator() = _value.iterator()

    override fun listIterator() = _value.listIterator()

    override fun listIterator(index: Int) = _value.listIterator(index)

    fun setValues(list: List<T>?) {
        // Skips notifying when given the same instance or when old and new are both empty, with
        // null counting as empty. Otherwise it replaces the list and notifies, even if the
        // contents are equal.
        if (list !== _value && (list?.isNotEmpty() == true || !_value.isEmpty())) {
            _value = list?.toPersistentList() ?: persistentListOf()
            notifyChange()
        }
    }

    fun clear() {
        setValues(null)
    }

    // For My Courses
    fun addOrReplace(model: MyCourseModel) {
        @Suppress("UNCHECKED_CAST")
        val item = model as T
        val builder = _value.builder()
        // indexOf uses equals, so an equal model replaces the entry in place and a new one is
        // appended at the end.
        val index = builder.indexOf(item)
        if (index >= 0) builder[index] = item
        else builder.add(item)
        setValues(builder.build())
    }

    /**
     * An invalid index throws from the builder before the stored list changes.
     */
    fun removeAt(index: Int): T {
        val builder = _value.builder()
        val removeAt = builder.removeAt(index)
        setValues(builder.build())
        return removeAt
    }

    /**
     * Returns false when the element is absent.
     */
    fun remove(element: T): Boolean {
        val builder = _value.builder()
        val removeAt = builder.remove(element)
        setValues(builder.build())
        return removeAt
    }

    private fun readObject(input: ObjectInputStream) {
        @Suppress("UNCHECKED_CAST")
        val value = input.readObject() as List<T>
        // Reading skips the constructor, so the field starts null until set here.
        _value = persistentListOf()
        setValues(value)
    }

    private fun writeObject(output: ObjectOutputStream) {
        // Copied into an ArrayList so the stream holds a standard list type, not the persistent
        // implementation.
        output.writeObject(ArrayList(_value))
    }

    fun asPersistentList(): PersistentList<T> = _value

    companion object {
        private const val serialVersionUID = 1L
    }
}

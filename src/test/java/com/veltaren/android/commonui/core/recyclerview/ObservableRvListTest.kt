package com.veltaren.android.commonui.core.recyclerview

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** The observable list of a screen's rows, as saved with its state and read back. */
class ObservableRvListTest {

    @Test
    fun aListWrittenAndReadBackKeepsItsItems() {
        fun readBack(list: ObservableRvList<String>): ObservableRvList<String> {
            val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(list) } }.toByteArray()
            @Suppress("UNCHECKED_CAST")
            return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as ObservableRvList<String>
        }

        assertEquals(listOf("Kotlin", "Java"), readBack(ObservableRvList(listOf("Kotlin", "Java"))).toList())
        assertEquals(emptyList<String>(), readBack(ObservableRvList()).toList())
    }
}

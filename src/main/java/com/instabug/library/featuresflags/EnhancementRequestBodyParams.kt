/*
 * Turns a list of state items into a request-body map and shapes the "ff" item according to
 * ffState: it is dropped, rewritten as a JSON object, or folded into "experiments" as formatted
 * strings. Every branch works on a copy of the list, drops items whose key is null and maps key to
 * value, and a repeated key keeps its last value. Null items yield an empty map.
 */
package com.instabug.library.featuresflags

import com.instabug.library.featuresflags.mappers.mapToJsonObject
import com.instabug.library.model.State
import org.json.JSONArray

object EnhancementRequestBodyParams {

    fun createParams(ffState: Int, items: ArrayList<State.StateItem>?): Map<String, Any?> {
        val mutableItems = items?.toMutableList()
        return when (ffState) {
            // feature flags are left out of the body
            0 -> {
                val itemsWithoutFF = mutableItems?.filterNot { it.key == "ff" }
                val ffItems: Map<String, Any?> = if (itemsWithoutFF.isNullOrEmpty()) {
                    emptyMap()
                } else {
                    itemsWithoutFF.filter { it.key != null }.associate { it.key!! to it.value }
                }
                ffItems
            }

            // feature flags are sent as a JSON object
            1 -> {
                if (mutableItems != null) {
                    // Without an "ff" item, the plain key-to-value map is returned at once and the
                    // swap below is skipped.
                    val item = mutableItems.find { it.key == "ff" } ?: return mutableItems.filter { it.key != null }.associate { it.key!! to it.value }
                    mutableItems.remove(item)
                    // The "ff" value must be a JSONArray, and any other type throws a
                    // ClassCastException here. The rebuilt item goes to the end of the list.
                    val flags = item.value as JSONArray
                    mutableItems.add(State.StateItem("ff", mapToJsonObject(flags)))
                }
                val ffItems = mutableItems?.filter { it.key != null }?.associate { it.key!! to it.value }
                ffItems
            }

            // feature flags are moved into the experiments list
            2 -> {
                if (mutableItems != null) {
                    val ffItem = mutableItems.find { it.key == "ff" }
                    if (ffItem != null) {
                        mutableItems.remove(ffItem)
                        val experimentItem = mutableItems.find { it.key == "experiments" }
                        val flags = ffItem.value as JSONArray
                        // The existing experiments array is appended to in place, so the caller's
                        // item also sees the added strings, because the copied list holds the same
                        // item objects. For flags [{key:a, value:1},{key:b}] it gains "a -> 1" and
                        // "b".
                        if (experimentItem != null) {
                            for (i in 0 until flags.length()) {
                                val entry = flags.getJSONObject(i)
                                val formattedString = HelperMethods.formatFeaturesFlagList(entry)
                                (experimentItem.value as JSONArray).put(formattedString)
                            }
                        } else {
                            val newExperiments = JSONArray()
                            for (i in 0 until flags.length()) {
                                val entry = flags.getJSONObject(i)
                                val formattedString = HelperMethods.formatFeaturesFlagList(entry)
                                newExperiments.put(formattedString)
                            }
                            mutableItems.add(State.StateItem("experiments", newExperiments))
                        }
                    }
                }
                val itemsWithExperiments =
                    mutableItems?.filter { it.key != null }?.associate { it.key!! to it.value }
                itemsWithExperiments
            }

            else -> mutableItems?.filter { it.key != null }?.associate { it.key!! to it.value }
        } ?: emptyMap()
    }
}

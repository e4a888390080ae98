/*
 * Search criteria for a free-text phrase plus the SearchSource it came from. One constructor
 * stores the phrase as given, and the other trims it first. Both fields go into a Parcel as
 * strings, with the source stored by its enum name.
 */
package com.veltaren.android.search

import android.os.Parcel
import android.os.Parcelable

import com.veltaren.android.util.Enums.SearchSource

/**
 * Searching by generic search phrase.
 */
class PhraseSearchCriteria : SearchCriteria {

  val source: SearchSource

  val searchPhrase: String

  constructor(source: SearchSource, _searchPhrase: String) {
    this.source = source
    this.searchPhrase = _searchPhrase
  }

  // Trims the phrase before storing it
  constructor(
      searchPhrase: String,
      source: SearchSource
  ) : this(source, searchPhrase.trim())

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(source.name)
    out.writeString(searchPhrase)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PhraseSearchCriteria> = object : Parcelable.Creator<PhraseSearchCriteria> {
      override fun createFromParcel(`in`: Parcel): PhraseSearchCriteria {
        // Calls the constructor that does not trim, passing source then phrase in the order they
        // were written, so the phrase comes back unchanged. valueOf throws if the stored name
        // matches no SearchSource constant.
        return PhraseSearchCriteria(
            SearchSource.valueOf(`in`.readString()!!),
            `in`.readString()!!
        )
      }

      override fun newArray(size: Int): Array<PhraseSearchCriteria?> {
        return arrayOfNulls(size)
      }
    }
  }
}

package com.veltaren.android.commonui.extensions

import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Observable

/**
 * The field's later non-null values as an Rx stream; disposing removes the field callback.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> ObservableField<T>.toObservable(): Observable<T> =
    Observable.create(FieldObservableOnSubscribe(this)) as Observable<T>

/** Runs [block] with the field each time its value changes. */
fun ObservableBoolean.onPropertyChanged(block: (ObservableBoolean) -> Unit) =
    addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) = block(this@onPropertyChanged)
    })

/*
 * Bridges a data-binding Observable into an RxJava stream. Subscribing registers a
 * property-changed callback that pushes the field's current value, and disposing unregisters it.
 */
package com.veltaren.android.commonui.extensions

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Cancellable

class FieldObservableOnSubscribe(private val source: Observable) : ObservableOnSubscribe<Any> {

	override fun subscribe(emitter: ObservableEmitter<Any>) {
		val onPropertyChangedCallback: Observable.OnPropertyChangedCallback = object: Observable.OnPropertyChangedCallback() {
			override fun onPropertyChanged(observable: Observable, i: Int) {
				try {
					// Assumes the source is an ObservableField, and a failing cast is sent to
					// onError.
					val value = (observable as ObservableField<Any>).get()
					if (value != null) {
						emitter.onNext(value)
					}
				} catch (e: Exception) {
					emitter.onError(e)
				}
			}
		}

		emitter.setCancellable(Cancellable {
			source.removeOnPropertyChangedCallback(onPropertyChangedCallback)
		})

		// No value is emitted at subscription, so only later changes reach the emitter.
		source.addOnPropertyChangedCallback(onPropertyChangedCallback)
	}
}

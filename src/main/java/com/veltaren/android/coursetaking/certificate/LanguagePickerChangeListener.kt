/*
 * Keeps the fragment view model's selected certificate language in step with a number picker.
 */
package com.veltaren.android.coursetaking.certificate

import android.widget.NumberPicker
import com.veltaren.android.coursetaking.certificate.apiresponses.CertificateLanguageOption

class LanguagePickerChangeListener(
    private val fragment: CertificateFragment,
    private val languageOptions: List<CertificateLanguageOption>
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // newVal is used as a list index, so the picker range must be 0 to languageOptions.size -
        // 1; a value outside it throws.
        fragment.viewModel.selectedOption = languageOptions[newVal]
    }
}

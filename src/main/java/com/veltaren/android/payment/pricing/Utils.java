/*
 * Keeps one currency NumberFormat per currency code, built once with the default locale and reused
 * on later calls.
 */
package com.veltaren.android.payment.pricing;

import android.icu.text.NumberFormat;
import android.icu.util.Currency;

import java.util.HashMap;

public class Utils {
    public static final HashMap formatCache = new HashMap();

    public static NumberFormat getCurrencyFormat(String currencyCode) {
        HashMap hashMap = formatCache;
        // The key is the code exactly as passed, so "usd" and "USD" get separate entries.
        NumberFormat numberFormat = (NumberFormat) hashMap.get(currencyCode);
        if (numberFormat == null) {
            numberFormat = NumberFormat.getCurrencyInstance();
            numberFormat.setCurrency(Currency.getInstance(currencyCode));
            hashMap.put(currencyCode, numberFormat);
        }
        // Later calls with this code get this same object back, so any setting one caller changes
        // on it is seen by every other caller.
        return numberFormat;
    }
}

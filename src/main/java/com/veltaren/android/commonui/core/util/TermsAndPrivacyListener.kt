/*
 * Empty interface that TermsAndPrivacyUtil accepts but casts to B2BLoginFragment before use.
 */
package com.veltaren.android.commonui.core.util

interface TermsAndPrivacyListener

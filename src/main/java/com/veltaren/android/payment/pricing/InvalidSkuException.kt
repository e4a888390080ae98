package com.veltaren.android.payment.pricing

/**
 * Raised when fetched prices fail validation, so the request is made once more with the courses
 * flagged as having invalid SKUs.
 */
class InvalidSkuException : RuntimeException("Invalid SKU in course pricing")

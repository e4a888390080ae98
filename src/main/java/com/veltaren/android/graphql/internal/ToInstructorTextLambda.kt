/*
 * Function object that returns its input text unchanged, usable as a String-to-String lambda.
 */
package com.veltaren.android.graphql.internal

internal class ToInstructorTextLambda : (String) -> String {
    override fun invoke(text: String) = text
}

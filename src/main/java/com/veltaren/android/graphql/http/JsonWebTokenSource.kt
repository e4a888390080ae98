package com.veltaren.android.graphql.http

/**
 * Gives the signed-in user's JSON web token for GraphQL requests, or null when there is none.
 */
interface JsonWebTokenSource {
    val jsonWebToken: String?
}

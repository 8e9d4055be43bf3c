// Stands in for the Google AI client SDK's content { } builder function.
package com.google.ai.client.generativeai.type

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content {
    val builder = Content.Builder()
    builder.role = role ?: "user"
    builder.init()
    return builder.build()
}

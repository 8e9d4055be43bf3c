// Stands in for com.google.ai.client.generativeai.type.GenerateContentResponse (Google AI client
// SDK): a model reply.
package com.google.ai.client.generativeai.type;

public class GenerateContentResponse {
    private final String text;

    public GenerateContentResponse(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}

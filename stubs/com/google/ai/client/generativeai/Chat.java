// Stands in for com.google.ai.client.generativeai.Chat (Google AI client SDK). No model service is
// reachable from this build, so sending always fails with ApiServerException.
package com.google.ai.client.generativeai;

import com.google.ai.client.generativeai.type.Content;
import com.google.ai.client.generativeai.type.GenerateContentResponse;

import java.util.List;

import genai.ApiServerException;

public class Chat {
    private final GenerativeModel model;
    private final List<Content> history;

    public Chat(GenerativeModel model, List<Content> history) {
        this.model = model;
        this.history = history;
    }

    public List<Content> getHistory() {
        return this.history;
    }

    public GenerateContentResponse sendMessage(Content prompt) {
        throw new ApiServerException("No model service is available for " + this.model.getModelName());
    }
}

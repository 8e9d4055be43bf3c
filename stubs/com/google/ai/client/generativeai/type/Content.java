// Stands in for com.google.ai.client.generativeai.type.Content (Google AI client SDK): one chat
// turn, its role ("user" or "model") and its text parts.
package com.google.ai.client.generativeai.type;

import java.util.List;

public class Content {
    private final String role;
    private final List<String> parts;

    public Content(String role, List<String> parts) {
        this.role = role;
        this.parts = parts;
    }

    public String getRole() {
        return this.role;
    }

    public List<String> getParts() {
        return this.parts;
    }

    public static class Builder extends genai.ContentBuilder {
    }
}

// Stands in for com.google.ai.client.generativeai.GenerativeModel (Google AI client SDK): names
// the model and key; there is no model service here.
package com.google.ai.client.generativeai;

public class GenerativeModel {
    private final String modelName;
    private final String apiKey;

    public GenerativeModel(String modelName, String apiKey) {
        this.modelName = modelName;
        this.apiKey = apiKey;
    }

    public String getModelName() {
        return this.modelName;
    }

    public String getApiKey() {
        return this.apiKey;
    }
}

// Stands in for com.google.ai.client.generativeai.Chat (Google AI client SDK) with a plain stand-in
// for the model: the reply is made from the message alone (its words counted and listed, its
// sentences last first), under a line saying so. As the SDK's request does, it fails with a network
// error when the device has no connection.
package com.google.ai.client.generativeai;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.ai.client.generativeai.type.Content;
import com.google.ai.client.generativeai.type.GenerateContentResponse;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import genai.RequestNetworkException;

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
        NetworkInfo network = ((ConnectivityManager) ActivityThread.currentApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new RequestNetworkException("Unable to reach the model service", new UnknownHostException("generativelanguage.googleapis.com"));
        }
        String message = String.join("\n", prompt.getParts()).trim();
        String[] words = message.replaceAll("[^\\p{L}\\p{N}'\\s]", " ").trim().split("\\s+");
        List<String> sentences = new ArrayList<>(Arrays.asList(message.split("(?<=[.!?])\\s+")));
        Collections.reverse(sentences);
        String reply = "*A plain stand-in for " + this.model.getModelName() + ", not the model: it only rearranges your message.*\n\n"
                + "**" + words.length + " words:** " + String.join(", ", words) + "\n\n"
                + "**Sentences, last first:** " + String.join(" ", sentences);
        this.history.add(prompt);
        this.history.add(new Content("model", Collections.singletonList(reply)));
        return new GenerateContentResponse(reply);
    }
}

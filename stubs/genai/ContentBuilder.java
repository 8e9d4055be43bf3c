// Stands in for com.google.ai.client.generativeai.type.Content.Builder (Google AI client SDK),
// renamed: collects the role and text parts of one chat turn.
package genai;

import com.google.ai.client.generativeai.type.Content;

import java.util.ArrayList;
import java.util.List;

public class ContentBuilder {
    public String role = "user";
    public final List<String> parts = new ArrayList<>();

    public ContentBuilder text(String text) {
        this.parts.add(text);
        return this;
    }

    public Content build() {
        return new Content(this.role, new ArrayList<>(this.parts));
    }
}

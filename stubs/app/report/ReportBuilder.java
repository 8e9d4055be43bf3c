// Stands in for com.google.gson.JsonObject (Gson), renamed: a JSON object; toString gives its JSON.
package app.report;

import java.util.Map;

public final class ReportBuilder extends ReportValue {
    public final ReportMap entries = new ReportMap();

    @Override
    public String toString() {
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, ReportValue> entry : this.entries.entrySet()) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append(new com.google.gson.Gson().toJson(entry.getKey())).append(':').append(entry.getValue());
        }
        return json.append('}').toString();
    }
}

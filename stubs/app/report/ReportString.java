// Stands in for com.google.gson.JsonPrimitive (Gson) holding a string, renamed.
package app.report;

public final class ReportString extends ReportValue {
    public final String value;

    public ReportString(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return new com.google.gson.Gson().toJson(this.value);
    }
}

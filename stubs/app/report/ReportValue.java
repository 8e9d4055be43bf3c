// Stands in for com.google.gson.JsonElement (Gson), renamed: one value of a JSON report.
package app.report;

public abstract class ReportValue {
}

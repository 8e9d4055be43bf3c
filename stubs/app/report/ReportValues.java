// Stands in for com.google.gson.JsonNull (Gson), renamed: the JSON null value.
package app.report;

public final class ReportValues {
    public static final ReportValue NULL = new ReportValue() {
        @Override
        public String toString() {
            return "null";
        }
    };

    private ReportValues() {
    }
}

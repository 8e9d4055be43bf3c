// Stands in for com.google.gson.internal.LinkedTreeMap (Gson), renamed: the members of a JSON
// object in insertion order.
package app.report;

import java.util.LinkedHashMap;

public final class ReportMap extends LinkedHashMap<String, ReportValue> {
}

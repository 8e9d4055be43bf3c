// Stands in for Markwon's TablePlugin-style text-layout plugin, renamed: its passes are done by the
// caller on the rendered text.
package plugins;

public class SpanLayoutPlugin {
}

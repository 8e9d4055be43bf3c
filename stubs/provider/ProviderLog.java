// Stand-in for an ads SDK provider logger (renamed into this package): logs nowhere.
package provider;

public class ProviderLog {
}

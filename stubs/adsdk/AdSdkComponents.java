// Stand-in for the ads SDK component holder, renamed into this package: reports nothing.
package adsdk;

public class AdSdkComponents {
    public static final AdSdkComponents INSTANCE = new AdSdkComponents();
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final provider.ProviderManager providerManager = new provider.ProviderManager();

    public static class ErrorReporter {
        public void zzw(Throwable th, String where) {
        }
    }
}

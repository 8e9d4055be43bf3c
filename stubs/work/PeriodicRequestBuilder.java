// Stand-in for AndroidX WorkManager's PeriodicWorkRequest.Builder renamed into this package.
package work;

public final class PeriodicRequestBuilder extends RequestBuilder {
    public PeriodicRequestBuilder(Class<?> workerClass) {
        super(workerClass);
    }

    @Override
    public Object build() {
        return new PeriodicRequest(spec);
    }
}

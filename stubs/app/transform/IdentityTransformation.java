// Stand-in for Glide's UnitTranscoder, renamed into this package: hands the resource back as is.
package app.transform;

public class IdentityTransformation {
    public Object transcode(Object resource) {
        return resource;
    }
}

// Stand-in for Glide's ModelLoader.LoadData under a second renamed package.
package media;

public class LoadResult {
    public final Object sourceKey;
    public final Object fetcher;

    public LoadResult(Object sourceKey, Object fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}

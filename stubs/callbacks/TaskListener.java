// Stand-in for a library callback interface (unidentified) that the merged StreamDecoder implements.
package callbacks;

public interface TaskListener {
}

// Stand-in for Glide's Resource interface, renamed into this package.
package app.text;

public interface Resource {
    Object get();

    Class getResourceClass();

    int getSize();

    void recycle();
}

// Stand-in for Glide's Request interface, renamed into this package.
package app.request;

public interface Request {
}

// Stand-in for an ads web view type (parameter type only), renamed into this package.
package measurement;

public class AdWebView {
}

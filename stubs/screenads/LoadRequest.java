// Stand-in for the ad wrapper's load request callback (vendor ad library) renamed into this
// package.
package screenads;

import screenad.LoadListener;

public interface LoadRequest extends LoadListener {
}

/*
 * ChainLoader tries these items in list order, one source per attempt.
 */
package app.loader;

import java.util.ArrayList;

public final class LoaderSources {

    public ArrayList items;
}

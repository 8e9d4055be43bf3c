// Stand-in for a Google Mobile Ads internal helper (renamed into this package) that only residue
// code makes.
package appinfo;

public class Calculator {
}

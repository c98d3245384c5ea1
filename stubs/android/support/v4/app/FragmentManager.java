/* Stand-in for the support library's FragmentManager: the pager adapters need only its type. */
package android.support.v4.app;

/**
 * This class is empty: it adds, finds and commits no fragments.
 */
public class FragmentManager {
}

/* Stand-in for the support library's fragment manager (shortened name): the pager adapters need only its type. */
package android.support.v4.app;

public class y {
}

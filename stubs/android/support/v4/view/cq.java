/* Stand-in for the support library's page change listener (shortened name). */
package android.support.v4.view;

public interface cq {
    /** While moving from that page by that fraction of a page. */
    void a(int position, float offset);

    /** When a new page is selected. */
    void b(int position);
}

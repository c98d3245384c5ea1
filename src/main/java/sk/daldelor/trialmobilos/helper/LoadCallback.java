/*
 * Notified when a requested piece of data has finished loading.
 */
package sk.daldelor.trialmobilos.helper;

public interface LoadCallback {

    void onLoaded();
}

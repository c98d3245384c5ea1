/*
 * Empty final class with no fields or methods; it holds no state.
 */
package sk.daldelor.trialmobilos;

public final class Marker {
}

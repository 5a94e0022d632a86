/*
 * Contract for supplying a marker factory and its class name string.
 */
package belrivex.slf4j.spi;

import belrivex.slf4j.IMarkerFactory;

public interface MarkerFactoryProvider {
   IMarkerFactory getMarkerFactory();

   String getMarkerFactoryClassStr();
}

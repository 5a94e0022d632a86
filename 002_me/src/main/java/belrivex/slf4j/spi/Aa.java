/*
 * Contract that hands out an IMarkerFactory plus an accompanying String.
 */
package belrivex.slf4j.spi;

import belrivex.slf4j.IMarkerFactory;

public interface Aa {

  public IMarkerFactory getMarkerFactory();

  public String getMarkerFactoryClassStr();

}

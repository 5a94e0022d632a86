/*
 * Contract that hands out an ILoggerFactory plus an accompanying String.
 */
package belrivex.slf4j.spi;

import belrivex.slf4j.ILoggerFactory;

public interface dx {

  public ILoggerFactory getLoggerFactory();

  public String getLoggerFactoryClassStr();

}

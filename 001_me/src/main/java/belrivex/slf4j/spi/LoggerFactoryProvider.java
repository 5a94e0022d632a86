/*
 * Contract for supplying a logger factory and its class name string.
 */
package belrivex.slf4j.spi;

import belrivex.slf4j.ILoggerFactory;

public interface LoggerFactoryProvider {
   ILoggerFactory getLoggerFactory();

   String getLoggerFactoryClassStr();
}

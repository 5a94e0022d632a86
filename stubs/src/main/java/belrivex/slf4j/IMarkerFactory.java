// Stand-in for SLF4J's API as the shipped jar relocated it (belrivex.slf4j): only the members this plug-in calls.
package belrivex.slf4j;

/** A marker factory; the plug-in only names it as a return type (belrivex.slf4j.spi.MarkerFactoryProvider). */
public interface IMarkerFactory {
}

// Stand-in for JEI's plugin marker.
package mezz.jei.api;

public @interface JeiPlugin {
}

// Stand-in for the maker's base SDK (lib.base.version.VersionHelper): the app's version marker, created by
// the application; nothing is asked of it.
package lib.base.version;

public class VersionHelper {
}

// Stand-in for the ads SDK's play-services dynamic object wrapper interface.
package unnamed;

public interface WrappedObject {
}

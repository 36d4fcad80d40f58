// Stand-in for the ads SDK's config change listener.
package unnamed;

public interface ConfigObserver {
    void onChanged(Object config);
}

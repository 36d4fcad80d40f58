// Stand-in for the ads SDK's dependency graph: a component holder.
package unnamed;

public class ConfigHolder {
    public Object entry;
    public Object name;
    public Object section;

    public ConfigPart buildPart() {
        return new ConfigPart(entry, section, name);
    }
}

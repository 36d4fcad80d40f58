/*
 * Holds one type string with value equality: equals compares the type of another HeaderBean and
 * hashCode is the type's hash. hashCode, and equals against any other object, call methods on
 * type, so it must be non-null by then.
 */
package siam.pro.net.service.v2ray.dto;

public final class HeaderBean {
    public String type;

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof HeaderBean) {
                final HeaderBean other = ((HeaderBean) o);
                return type.equals(other.type);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }

    @Override
    public final String toString() {
        final String prefix = "HeaderBean(type=";
        final String suffix = ")";
        return prefix + type + suffix;
    }
}

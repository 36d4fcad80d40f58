/*
 * Empty final class with no members or data.
 */
package siam.pro.net.service.v2ray.dto;

public final class EmptyBean {
}

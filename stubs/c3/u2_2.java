/*
 * Stand-in for Google Mobile Ads' initialization listener (c3.u2_2), registered with the settings service.
 */
package c3;

public final class u2_2 {
    public final v2_2 a;

    public u2_2(v2_2 manager) {
        this.a = manager;
    }
}

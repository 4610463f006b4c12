/*
 * Stand-in for Google Mobile Ads' ad request and its builder (u2.e_2, u2.e_2.a_2): a plain request.
 */
package u2;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}

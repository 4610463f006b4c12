/*
 * Stand-in for Google Play's in-app update info (AppUpdateInfo) under the obfuscated name b6.a_2:
 * a = update availability (1 none, 2 available, 3 developer-triggered update in progress),
 * b = install status (11 downloaded, 4 installed).
 */
package b6;

public final class a_2 {
    public final int a;
    public final int b;

    public a_2(int availability, int installStatus) {
        this.a = availability;
        this.b = installStatus;
    }
}

// Stand-in for Firebase Auth's Google credential (GoogleAuthCredential).
package c.c.c.q;

public class s {
    public final String idToken;
    public final String accessToken;

    public s(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}

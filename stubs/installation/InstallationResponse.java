// Stand-in for Firebase Installations' persisted entry, renamed into this package.
package installation;

public class InstallationResponse {
    public static int DEFAULT_VALUE = 0;
    public String fid;
    public InstallationStatus status;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;
}

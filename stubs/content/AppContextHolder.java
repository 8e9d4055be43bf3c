// Stand-in for the builder of Firebase Installations' persisted entry, renamed into this package.
package content;

import installation.InstallationResponse;
import installation.InstallationStatus;

public class AppContextHolder {
    public String fid;
    public InstallationStatus status;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;

    public void setStatus(InstallationStatus status) {
        this.status = status;
    }

    public InstallationResponse build() {
        InstallationResponse r = new InstallationResponse();
        r.fid = fid;
        r.status = status;
        r.authToken = authToken;
        r.refreshToken = refreshToken;
        r.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        r.expiresInSecs = expiresInSecs;
        r.fisError = fisError;
        return r;
    }
}

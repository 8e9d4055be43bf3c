// Stand-in for Firebase Installations' registration status enum, renamed into this package.
package installation;

public enum InstallationStatus {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}

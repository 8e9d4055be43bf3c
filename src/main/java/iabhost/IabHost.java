package iabhost;

/**
 * The billing module's host: the process side the billing client is set up for.
 */
public final class IabHost {
}

/*
 * Stand-in for the ThreatMetrix TrustDefender SDK (com.threatmetrix.TrustDefender), which no
 * registry here serves. It keeps the SDK's state machine on this device (init, one profiling
 * request at a time, its result) but sends nothing anywhere: a profile completes at once with the
 * session id it was given.
 */
package com.threatmetrix.TrustDefender;

public interface EndNotifier {

    void complete(ProfilingResult result);
}

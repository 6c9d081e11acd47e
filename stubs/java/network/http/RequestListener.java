// Stand-in for the update SDK's HTTP layer (network.http), outside SDK code that no registry serves: written
// from its only caller, TrackEvent, which passes null for it to RequestSender.send; so it has no members.
package network.http;

public interface RequestListener {
}

package app.player;

/** The DNS resolver a play goes through; the logger only keeps a reference. */
public final class DnsResolver {
}

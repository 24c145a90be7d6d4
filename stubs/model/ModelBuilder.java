package model;

/** Stand-in for the short-drama SDK's model builder (closed SDK). */
public final class ModelBuilder {
}

package model;

/** Stand-in for the short-drama SDK's data source type (closed SDK). */
public class PlayerDataSource {
}

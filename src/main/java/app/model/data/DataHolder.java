/*
 * Plain mutable pair of a long timestamp and a string value.
 */
package app.model.data;

public final class DataHolder {
  public long timestamp;
  public String value;
}

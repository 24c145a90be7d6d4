/*
 * A mutable id and tracking flag, both null until set.
 */
package oaid;

public class OaidResult {
    public String id;
    public Boolean limited;
}

/*
 * Plain mutable record of a list, a label, a separator character and a flag.
 */
package app.model;

import java.util.ArrayList;

public final class RecordHolder {

    public ArrayList items;
    public String label;
    public char separator;
    public boolean enabled;
}

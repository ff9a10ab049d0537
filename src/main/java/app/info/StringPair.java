/*
 * A mutable key/value pair of strings with public fields and no behavior.
 */
package app.info;

public class StringPair {
    public String key;
    public String value;
}

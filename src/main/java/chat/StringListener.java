/*
 * Held by ChatConfiguration; a single callback that receives one string and returns nothing.
 */
package chat;

public interface StringListener {
    void accept(String str);
}

/*
 * Joins the settings' size and the nick into a PNG address.
 */
package app.payment.images;

public class ImageUrls {
    public static String build(String nick, ImageSettings settings) {
        return "https://content.example/banks/" + settings.size + "/" + nick + ".png";
    }
}

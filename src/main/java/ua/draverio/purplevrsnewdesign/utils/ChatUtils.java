/*
 * Builds a chat transcript by labelling each message with a localised speaker name, joining the
 * lines with HTML breaks, and placing the result into a caller-supplied format template.
 */
package ua.draverio.purplevrsnewdesign.utils;

import java.util.List;
import java.util.Locale;

import us.dorvobex.core.models.chat.ChatMessage;
import us.dorvobex.core.models.chat.ChatMsgDirection;

public class ChatUtils {

    public static String collectChatData(String template, List<ChatMessage> content, String title, String myNameLocalised, String otherSideNameLocalised, String attachmentsText) {
        StringBuilder builder = new StringBuilder();
        // An empty list gives an empty transcript, and the template is still formatted.
        for (int i = 0; i < content.size(); i++) {
            ChatMessage message = content.get(i);
            if (message.getDirection() == ChatMsgDirection.Incoming) {
                builder.append(myNameLocalised).append(": ").append(message.getMessage()).append("<br/>");
            } else {
                builder.append(otherSideNameLocalised).append("  : ").append(message.getMessage()).append("<br/>");
            }
        }

        // The template receives title, transcript and attachmentsText in that order, so it needs
        // three matching placeholders.
        return String.format(Locale.getDefault(), template, title, builder.toString(), attachmentsText);
    }
}

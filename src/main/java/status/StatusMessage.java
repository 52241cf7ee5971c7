/*
 * Pairs a message text with its level; both fields are final and are set only by the constructor.
 */
package status;

/**
 * One line of the pack converter's log.
 */
public final class StatusMessage {
    public final String message;
    public final StatusLevel level;

    public StatusMessage(String message, StatusLevel level) {
        this.message = message;
        this.level = level;
    }
}

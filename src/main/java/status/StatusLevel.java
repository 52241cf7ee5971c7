/*
 * The three levels are declared in the order INFO, SUCCESS, ERROR.
 */
package status;

/**
 * Level of one line of the pack converter's log, shown in front of its message.
 */
public enum StatusLevel {
    INFO,
    SUCCESS,
    ERROR
}

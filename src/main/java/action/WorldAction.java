/*
 * One constant per entry of a world card's menu.
 */
package action;

/**
 * The world menu's actions. WorldActionHandler dispatches on the ordinal, so the order is fixed.
 */
public enum WorldAction {
    EXPORT_MCWORLD,
    EXPORT_ZIP,
    EXPORT_FOLDER,
    VIEW_LOG,
    DELETE
}
